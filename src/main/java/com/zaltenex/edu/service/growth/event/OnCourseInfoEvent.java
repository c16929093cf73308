/*
 * Event whose getCourse returns the Course held in its private course field.
 */
package com.zaltenex.edu.service.growth.event;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.interactive.Course;

public class OnCourseInfoEvent extends BaseEvent {
    private Course course;

    public Course getCourse() {
        return course;
    }
}
