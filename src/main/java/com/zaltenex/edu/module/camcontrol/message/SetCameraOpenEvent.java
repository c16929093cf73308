/*
 * Event asking for the camera to be opened when open is true, or closed when false.
 */
package com.zaltenex.edu.module.camcontrol.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class SetCameraOpenEvent extends BaseEvent {

    boolean open;

    public SetCameraOpenEvent(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }
}
