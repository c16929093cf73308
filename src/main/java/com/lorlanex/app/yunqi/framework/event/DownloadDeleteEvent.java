/*
 * Plain event value carrying a course id and a class id, both public and freely reassignable.
 */
package com.lorlanex.app.yunqi.framework.event;

public class DownloadDeleteEvent {
    public String courseId;
    public String classId;
    public DownloadDeleteEvent(String courseId, String classId){
        this.courseId = courseId;
        this.classId = classId;
    }
}
