/*
 * Holds one face course as a teacher's detail view needs it: a name, a start and end time, the
 * enrolled members and the scheduled sessions, with each member and session kept in a nested
 * read-only holder. Nothing here sets a field, so any field not filled in from outside keeps its
 * Java default of null or 0.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * One face course as its teacher sees it: its time span, sessions and students.
 */
public class TeachMangerDetailBean {
    private String faceCourseName;
    private long startTime;
    private long endTime;
    /**
     * Both lists can be null when unset, so callers that iterate them must check first.
     */
    private List<FaceCourseMemberDtos> faceCourseMemberDtos;
    private List<FaceCourseSessionDtos> faceCourseSessionDtos;

    public String getFaceCourseName() {
        return faceCourseName;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<FaceCourseMemberDtos> getFaceCourseMemberDtos() {
        return faceCourseMemberDtos;
    }

    public List<FaceCourseSessionDtos> getFaceCourseSessionDtos() {
        return faceCourseSessionDtos;
    }

    public static class FaceCourseMemberDtos {
        private long userId;
        private String userName;
        private String smallAvator;

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getSmallAvator() {
            return smallAvator;
        }
    }

    public static class FaceCourseSessionDtos {
        private String sessionName;
        /**
         * A session has its own time span, separate from the course-wide startTime and endTime
         * above.
         */
        private long startTime;
        private long endTime;
        private String fullAddress;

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
    }
}
