/*
 * The user's course list, where each record has an id, a title, a study status held as a string,
 * and three int counters: deadlineNum, learnedLessonNum and lessonnum.
 */
package com.lorlanex.app.yunqi.my.bean;

import java.util.List;

/**
 * 我的课程
 */
public class SelfCourseBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String title;
        private String courseStudyStatus;
        private int deadlineNum;
        private int learnedLessonNum;
        private int lessonnum;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCourseStudyStatus() {
            return courseStudyStatus;
        }

        public int getDeadlineNum() {
            return deadlineNum;
        }

        public int getLearnedLessonNum() {
            return learnedLessonNum;
        }

        public int getLessonnum() {
            return lessonnum;
        }
    }
}
