/*
 * Event that carries no data and signals closing the address view.
 */
package com.zaltenex.edu.module.goods.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class CloseAddressEvent extends BaseEvent {
}
