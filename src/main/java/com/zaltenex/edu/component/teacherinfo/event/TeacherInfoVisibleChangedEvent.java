/*
 * Event holding a teacher uid, set by the constructor in a public mutable field.
 */
package com.zaltenex.edu.component.teacherinfo.event;

public class TeacherInfoVisibleChangedEvent {
    public long teacherUid;
    public TeacherInfoVisibleChangedEvent(long uid) {
        teacherUid = uid;
    }
}
