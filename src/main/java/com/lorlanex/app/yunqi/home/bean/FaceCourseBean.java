/*
 * Carries one face course as read-only data. Top-level fields describe the course and the
 * student's standing. TrainPlanFaceCourseDetailDto holds a scheduled session and TrainPlanMyReview
 * the student's own review. A single current session and the full session list use the same
 * session type. With no constructor or setters, every field keeps its Java default (0, 0f, null)
 * unless something writes the field directly.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * A face course of a class as its student sees it: teacher, grade, own review, sessions and the
 * sign-in margins (minutes before a session's start and after its end).
 */
public class FaceCourseBean {
    private String name;
    private String description;
    private String teacherName;
    private String smallavatar;
    private int qualified;
    private float score;
    private int evaluate;
    private TrainPlanMyReview myReview;
    /**
     * Both margins are in minutes, per the class comment. With signInStartDuration 10 and a
     * session starting at 9:00, sign-in opens at 8:50. With signOutEndDuration 15 and an end at
     * 11:00, it closes at 11:15.
     */
    private int signInStartDuration;
    private int signOutEndDuration;
    /**
     * Kept apart from the list so the session in focus can be read directly; nothing here says
     * whether it also appears in trainPlanFaceCourseDetailDtos.
     */
    private TrainPlanFaceCourseDetailDto currentPlanFaceCourseDetailDto;
    private List<TrainPlanFaceCourseDetailDto> trainPlanFaceCourseDetailDtos;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getSmallavatar() {
        return smallavatar;
    }

    public int getQualified() {
        return qualified;
    }

    public float getScore() {
        return score;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public TrainPlanMyReview getMyReview() {
        return myReview;
    }

    public int getSignInStartDuration() {
        return signInStartDuration;
    }

    public int getSignOutEndDuration() {
        return signOutEndDuration;
    }

    public TrainPlanFaceCourseDetailDto getCurrentPlanFaceCourseDetailDto() {
        return currentPlanFaceCourseDetailDto;
    }

    public List<TrainPlanFaceCourseDetailDto> getTrainPlanFaceCourseDetailDtos() {
        return trainPlanFaceCourseDetailDtos;
    }

    public static class TrainPlanFaceCourseDetailDto {
        private int sessionId;
        private String sessionName;
        /**
         * startTime and endTime are long timestamps, while the margins are minutes. Convert before
         * adding: 10 minutes is 600000 in milliseconds.
         */
        private long startTime;
        private long endTime;
        private String fullAddress;
        private long webinarId;

        public int getSessionId() {
            return sessionId;
        }

        public String getSessionName() {
            return sessionName;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public long getWebinarId() {
            return webinarId;
        }
    }

    public static class TrainPlanMyReview {
        /**
         * rating is the student's own value, separate from the course-level score field of the
         * outer class.
         */
        private float rating;
        private String content;

        public float getRating() {
            return rating;
        }

        public String getContent() {
            return content;
        }
    }
}
