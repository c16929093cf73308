/*
 * Reports whether a camera preview was created; isReset is left false by the constructor and must
 * be set separately.
 */
package com.zaltenex.edu.app.camera.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnCameraPreviewCreateEvent extends BaseEvent {
    public boolean isCreate;
    public boolean isReset;

    public OnCameraPreviewCreateEvent(boolean isCreate) {
        this.isCreate = isCreate;
    }
}
