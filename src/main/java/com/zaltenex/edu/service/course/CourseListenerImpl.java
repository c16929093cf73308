/*
 * Gives empty bodies for every CourseListener callback, so UID, nickname, teacher UID, course name
 * and online-count updates are accepted and dropped. A subclass can override only the callbacks it
 * needs.
 */
package com.zaltenex.edu.service.course;

public class CourseListenerImpl implements CourseListener {

    @Override
    public void onMyUidUpdate(int myUid) {
        // no implements
    }

    @Override
    public void onMyNameUpdate(String myName) {
        // no implements
    }

    @Override
    public void onTeacherUidUpdate(int teacherUid10) {
        // no implements
    }

    @Override
    public void onCourseNameUpdate(String courseName) {
        // no implements
    }

    @Override
    public void onOnlineCountUpdate(int count) {
        // no implements
    }
}
