/*
 * Event with a public isTeacher flag, for the discussion module.
 */
package com.zaltenex.edu.module.discuss;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnDiscussTeacherEvent extends BaseEvent {

    public boolean isTeacher;

    public OnDiscussTeacherEvent(boolean isTeacher) {
        this.isTeacher = isTeacher;
    }
}
