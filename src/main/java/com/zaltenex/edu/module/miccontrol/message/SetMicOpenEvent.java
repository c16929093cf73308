/*
 * Event that carries whether the microphone should be set open or closed.
 */
package com.zaltenex.edu.module.miccontrol.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class SetMicOpenEvent extends BaseEvent {

    boolean open;

    public SetMicOpenEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
