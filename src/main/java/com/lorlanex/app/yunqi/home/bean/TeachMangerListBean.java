/*
 * Describes one class the teacher teaches, with its face courses listed by id, name and session
 * count in a nested holder. There are no setters here, so unset fields read as null or 0.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * A class the teacher teaches, with its face courses (class status 0 ongoing, 1 ended).
 */
public class TeachMangerListBean {
    private String classId;
    private String className;
    private int classStatus;
    private List<AppFaceCourseListDtos> appFaceCourseListDtos;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getClassStatus() {
        return classStatus;
    }

    public List<AppFaceCourseListDtos> getAppFaceCourseListDtos() {
        return appFaceCourseListDtos;
    }

    public static class AppFaceCourseListDtos {
        private int faceCourseId;
        private String faceCourseName;
        /**
         * Gives the number of sessions for the course as a count, not as a list of the sessions
         * themselves.
         */
        private int sessionNum;

        public int getFaceCourseId() {
            return faceCourseId;
        }

        public String getFaceCourseName() {
            return faceCourseName;
        }

        public int getSessionNum() {
            return sessionNum;
        }
    }
}
