/*
 * Event that carries no data and signals showing the rank list.
 */
package com.zaltenex.edu.module.rank.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ShowRankListEvent extends BaseEvent {
}
