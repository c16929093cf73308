/*
 * Event carrying a suite permission type code and whether it is granted; CameraComponent reacts
 * only to the student-audio type.
 */
package com.zaltenex.edu.component.camera.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnClassPermissionChangedEvent extends BaseEvent {

    public int type;
    public boolean permission;

    public OnClassPermissionChangedEvent(int type, boolean permission) {
        this.type = type;
        this.permission = permission;
    }
}
