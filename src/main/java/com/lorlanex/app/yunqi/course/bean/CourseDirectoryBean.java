/*
 * Course table of contents. The outer type and DirectoryBean carry the same lesson fields, but
 * only the outer type has a lessons list, so nesting goes one level deep.
 */
package com.lorlanex.app.yunqi.course.bean;

import java.util.List;

/**
 * A chapter with its lessons, or (lessons null) a lesson on its own. progress: 0 new, 1 learning, 2 done.
 */
public class CourseDirectoryBean {
    private String id;
    /**
     * seq is text, so sorting on it compares strings unless a caller parses it.
     */
    private String seq;
    private String title;
    private String type;
    private String length;
    private int isLock;
    private int progress;
    /**
     * Live lessons use liveState, recordState, startTime, endTime and webinarId. webinarId matches
     * the key that CourseLiveActivity sends with the room id.
     */
    private int liveState;
    private String recordState;
    private String startTime;
    private String endTime;
    private String webinarId;
    /**
     * Null for a lesson standing on its own, so a caller must check it before iterating.
     */
    private List<DirectoryBean> lessons;

    public String getId() {
        return id;
    }

    public String getSeq() {
        return seq;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getLength() {
        return length;
    }

    public int getIsLock() {
        return isLock;
    }

    public int getProgress() {
        return progress;
    }

    public int getLiveState() {
        return liveState;
    }

    public String getRecordState() {
        return recordState;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getWebinarId() {
        return webinarId;
    }

    public List<DirectoryBean> getLessons() {
        return lessons;
    }

    /**
     * A lesson inside a chapter, with the outer fields except lessons.
     */
    public static class DirectoryBean {
        private String id;
        private String seq;
        private String title;
        private String type;
        private String length;
        private int isLock;
        private int progress;
        private int liveState;
        private String recordState;
        private String startTime;
        private String endTime;
        private String webinarId;

        public String getId() {
            return id;
        }

        public String getSeq() {
            return seq;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getLength() {
            return length;
        }

        public int getIsLock() {
            return isLock;
        }

        public int getProgress() {
            return progress;
        }

        public int getLiveState() {
            return liveState;
        }

        public String getRecordState() {
            return recordState;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getWebinarId() {
            return webinarId;
        }
    }
}
