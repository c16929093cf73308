/*
 * Video-stop event whose one public flag, isTeacher, is set at construction.
 */
package com.zaltenex.edu.app.camera.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class StopVideoEvent extends BaseEvent {
    public boolean isTeacher;

    public StopVideoEvent(boolean isTeacher) {
        this.isTeacher = isTeacher;
    }
}
