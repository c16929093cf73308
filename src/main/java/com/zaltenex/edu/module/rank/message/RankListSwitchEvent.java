/*
 * Event that carries whether the rank list should be open or closed.
 */
package com.zaltenex.edu.module.rank.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class RankListSwitchEvent extends BaseEvent {

    boolean open;

    public RankListSwitchEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
