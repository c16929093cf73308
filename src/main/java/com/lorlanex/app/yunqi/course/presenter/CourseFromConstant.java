/*
 * Holds the extra key names and the origin codes FROM_COURSE_CENTER 1, FROM_CLASS 2 and
 * FROM_OUTLINE 3, plus a check for code 1.
 */
package com.lorlanex.app.yunqi.course.presenter;

public class CourseFromConstant {
    public static final String EXTRA_FROM = "courseFrom";
    public static final String EXTRA_FROM_ID = "courseFromId";
    /**
     * 班级
     */
    public static final int FROM_CLASS = 2;
    /**
     * 形态
     */
    public static final int FROM_OUTLINE = 3;
    /**
     * 课程中心课程
     */
    public static final int FROM_COURSE_CENTER = 1;

    public static boolean isFromCourseCenter(int from) {
        return from == FROM_COURSE_CENTER;
    }
}
