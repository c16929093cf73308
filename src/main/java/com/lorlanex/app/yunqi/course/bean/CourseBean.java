/*
 * One page of course records, shared by the course lists and search. CourseSearchActivity treats
 * null records as an empty page and stops paging on it.
 */
package com.lorlanex.app.yunqi.course.bean;

import java.util.List;

/**
 * A page of courses.
 */
public class CourseBean {
    private List<CourseList> records;

    public List<CourseList> getRecords() {
        return records;
    }

    public static class CourseList {
        private String id;
        private String title;
        private String picture;
        /**
         * The two pictures are separate fields, so a screen picks the size it shows.
         */
        private String largepicture;
        /** category name in the course lists */
        private String categoryname;
        /** category name in the course search results */
        private String categoryName;
        /**
         * Lesson and student counts arrive as plain ints.
         */
        private int lessonnum;
        private int studentnum;
        /** 1 marks a course no longer valid */
        private int valid;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public String getLargepicture() {
            return largepicture;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getLessonnum() {
            return lessonnum;
        }

        public int getStudentnum() {
            return studentnum;
        }

        public int getValid() {
            return valid;
        }
    }
}
