/*
 * Event carrying the camera's new CameraState, set in the constructor and read by receivers
 * through getState.
 */
package com.zaltenex.edu.module.camcontrol.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.component.camera.model.CameraState;

public class OnCameraStateChangedEvent extends BaseEvent {

    CameraState state;

    public OnCameraStateChangedEvent(CameraState state) {
        this.state = state;
    }

    public CameraState getState() {
        return state;
    }
}
