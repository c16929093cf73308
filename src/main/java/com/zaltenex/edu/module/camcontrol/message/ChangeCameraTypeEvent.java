/*
 * Event asking for a switch to the given CameraType; the value is set once and read through
 * getType.
 */
package com.zaltenex.edu.module.camcontrol.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.component.camera.model.CameraType;

public class ChangeCameraTypeEvent extends BaseEvent {

    CameraType type;

    public ChangeCameraTypeEvent(CameraType type) {
        this.type = type;
    }

    public CameraType getType() {
        return type;
    }
}
