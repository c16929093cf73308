package com.zaltenex.edu.service.course;

/**
 * [updates course state]
 */
public interface CourseListener {
    /**
     * 完成当前用户登录，获取到UID
     * @param myUid
     */
    void onMyUidUpdate(int myUid);

    /**
     * 完成当前用户登录，获取到用户昵称
     * @param myName
     */
    void onMyNameUpdate(String myName);

    /**
     * 完成加入教室，获取到教师用户ID
     * @param teacherUid10
     */
    void onTeacherUidUpdate(int teacherUid10);

    /**
     * 完成加入教室，获取到课程名
     * @param courseName
     */
    void onCourseNameUpdate(String courseName);

    /**
     * 感知到教室内在线总数
     * @param count
     */
    void onOnlineCountUpdate(int count);
}
