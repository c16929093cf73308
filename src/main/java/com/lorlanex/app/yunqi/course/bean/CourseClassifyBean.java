/*
 * Categories of one level. CourseTabAdapter shows each entry's name and reports its id when
 * tapped.
 */
package com.lorlanex.app.yunqi.course.bean;

import java.util.List;

/**
 * The course categories of one level.
 */
public class CourseClassifyBean {
    private List<CourseClassifyOne> list;

    public List<CourseClassifyOne> getList() {
        return list;
    }

    public static class CourseClassifyOne {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        /**
         * Setters let callers build or change entries locally, not only from a reply.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
