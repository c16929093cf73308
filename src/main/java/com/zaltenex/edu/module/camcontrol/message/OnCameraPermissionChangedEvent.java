/*
 * Event reporting whether camera use is now permitted, as a flag fixed at construction.
 */
package com.zaltenex.edu.module.camcontrol.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnCameraPermissionChangedEvent extends BaseEvent {

    boolean enable;

    public OnCameraPermissionChangedEvent(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }
}
