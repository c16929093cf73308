/*
 * Event that carries no data and signals showing the extra toolbar panel.
 */
package com.zaltenex.edu.module.toolbarmore.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ShowToolbarMoreEvent extends BaseEvent {
}
