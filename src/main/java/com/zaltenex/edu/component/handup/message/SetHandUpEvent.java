/*
 * Event carrying an explicit hand-up flag, where SwitchHandUpEvent carries no value.
 */
package com.zaltenex.edu.component.handup.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class SetHandUpEvent extends BaseEvent {

    boolean handUp;

    public SetHandUpEvent(boolean handUp) {
        this.handUp = handUp;
    }

    public boolean isHandUp() {
        return handUp;
    }
}
