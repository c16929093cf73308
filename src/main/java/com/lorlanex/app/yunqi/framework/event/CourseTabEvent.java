package com.lorlanex.app.yunqi.framework.event;

/**
 * Selects the course tab of this category.
 */
public class CourseTabEvent {
    public String courseClassifyId;

    public CourseTabEvent(String courseClassifyId) {
        this.courseClassifyId = courseClassifyId;
    }
}
