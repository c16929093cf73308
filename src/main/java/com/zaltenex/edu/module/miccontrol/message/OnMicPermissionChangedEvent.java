/*
 * Event that carries whether microphone permission is now enabled, fixed at construction.
 */
package com.zaltenex.edu.module.miccontrol.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnMicPermissionChangedEvent extends BaseEvent {

    boolean enable;

    public OnMicPermissionChangedEvent(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }
}
