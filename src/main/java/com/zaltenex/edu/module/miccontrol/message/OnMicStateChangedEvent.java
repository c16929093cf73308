/*
 * Event that carries the new MicState, fixed at construction and read through getState.
 */
package com.zaltenex.edu.module.miccontrol.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.component.mic.model.MicState;

public class OnMicStateChangedEvent extends BaseEvent {

    MicState state;

    public OnMicStateChangedEvent(MicState state) {
        this.state = state;
    }

    public MicState getState() {
        return state;
    }
}
