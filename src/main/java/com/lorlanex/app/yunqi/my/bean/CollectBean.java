/*
 * One page of collected courses, with a total count from the server.
 */
package com.lorlanex.app.yunqi.my.bean;

import java.util.List;

/**
 * 收藏的课程
 */
public class CollectBean {
    private List<Collect> records;
    private int total;

    public List<Collect> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public static class Collect {
        /**
         * CollectCourseFragment sends this as the favourite id when deleting.
         */
        private String id;
        /**
         * CollectCourseFragment uses this to open the course's detail screen.
         */
        private String contentId;
        private String contentName;
        private long createTime;

        public String getId() {
            return id;
        }

        public String getContentId() {
            return contentId;
        }

        public String getContentName() {
            return contentName;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
