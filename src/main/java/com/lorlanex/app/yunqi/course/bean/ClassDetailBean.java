/*
 * Response bean for one lesson, exposing getters only, so every value comes from the server reply.
 * CourseLiveActivity reads only its title.
 */
package com.lorlanex.app.yunqi.course.bean;

import java.util.List;

/**
 * One lesson: its media, its study rules (drag ban, speed, face and idle checks) and its neighbours.
 */
public class ClassDetailBean {
    private String title;
    private String content;
    private String mediaUri;
    /**
     * An alternative media source, a list of entries each with a name, an hd value and a src.
     */
    private MediaHLSUri mediaHLSUri;
    private int isForbidDragging;
    /**
     * These study-rule switches arrive as ints.
     */
    private int isHighSpeed;
    private int isStudyMonitor;
    /**
     * Intervals arrive as text, so callers must parse them before using them as numbers.
     */
    private String checkEveryMinStr;
    private int isHookMonitor;
    private String alertEveryMinStr;
    /**
     * Neighbour lesson ids come with their types, letting a caller choose how to open the next or
     * previous lesson.
     */
    private String nextLessonId;
    private String nextLessonType;
    private String preLessonId;
    private String preLessonType;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMediaUri() {
        return mediaUri;
    }

    public MediaHLSUri getMediaHLSUri() {
        return mediaHLSUri;
    }

    public int getIsForbidDragging() {
        return isForbidDragging;
    }

    public int getIsHighSpeed() {
        return isHighSpeed;
    }

    public int getIsStudyMonitor() {
        return isStudyMonitor;
    }

    public String getCheckEveryMinStr() {
        return checkEveryMinStr;
    }

    public int getIsHookMonitor() {
        return isHookMonitor;
    }

    public String getAlertEveryMinStr() {
        return alertEveryMinStr;
    }

    public String getNextLessonId() {
        return nextLessonId;
    }

    public String getNextLessonType() {
        return nextLessonType;
    }

    public String getPreLessonId() {
        return preLessonId;
    }

    public String getPreLessonType() {
        return preLessonType;
    }

    public static class MediaHLSUri {
        private List<VideoContent> content;

        public List<VideoContent> getContent() {
            return content;
        }

        public static class VideoContent {
            private String hd;
            private String name;
            private String src;

            public String getHd() {
                return hd;
            }

            public String getName() {
                return name;
            }

            public String getSrc() {
                return src;
            }
        }
    }
}
