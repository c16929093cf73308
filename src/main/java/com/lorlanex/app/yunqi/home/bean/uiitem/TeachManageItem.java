/*
 * Puts a face course and the class it belongs to into one row of a grouped list, filled in through
 * setters. The class fields sit beside the course so that one row can show both.
 */
package com.lorlanex.app.yunqi.home.bean.uiitem;

import com.lorlanex.app.yunqi.home.bean.TeachMangerListBean;

/**
 * One face course card of the teacher's list, with the class it belongs to.
 */
public class TeachManageItem extends FeedItem {
    private String classId;
    private String className;
    private int classStatus;
    /**
     * Stays null until setFaceItem is called, so getFaceItem can return null.
     */
    private TeachMangerListBean.AppFaceCourseListDtos faceItem;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getClassStatus() {
        return classStatus;
    }

    public void setClassStatus(int classStatus) {
        this.classStatus = classStatus;
    }

    public TeachMangerListBean.AppFaceCourseListDtos getFaceItem() {
        return faceItem;
    }

    public void setFaceItem(TeachMangerListBean.AppFaceCourseListDtos faceItem) {
        this.faceItem = faceItem;
    }
}
