/*
 * Mutable event pairing a course id with a delete-all flag; both are set in the constructor and
 * either can be replaced afterwards through its setter.
 */
package com.lorlanex.app.yunqi.framework.event;

public class VideoCompleteDelEvent {

    private String mCourseId;
    private boolean mIsDeleteAll;

    public VideoCompleteDelEvent(String courseId, boolean isDeleteAll) {
        mCourseId = courseId;
        mIsDeleteAll = isDeleteAll;
    }

    public String getCourseId() {
        return mCourseId;
    }

    public void setCourseId(String courseId) {
        mCourseId = courseId;
    }

    public boolean isDeleteAll() {
        return mIsDeleteAll;
    }

    public void setIsDeleteAll(boolean isDeleteAll) {
        mIsDeleteAll = isDeleteAll;
    }
}
