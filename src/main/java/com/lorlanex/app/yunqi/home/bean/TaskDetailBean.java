package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * One training plan of the user: its courses with progress, its deadline, its exam and its
 * certificate. status "1" means the exam waits for all courses to be studied; examStatus is 1 in
 * exam, 2 to finish, 3 awaiting marking, 4 failed with retakes left, 5 failed, 6 passed.
 */
public class TaskDetailBean {
    private String trainPlanName;
    /** Epoch seconds; empty or "0" means no deadline. */
    private String deadlineTime;
    private int remainDays;
    private String status;
    private double studyPercent;
    private String examId;
    private String examName;
    private String examStatus;
    /** Epoch milliseconds; -1 means no end time. */
    private long examEndTime;
    private String score;
    private String certificateId;
    private String certificateName;
    private String hasCertificate;
    private List<CourseList> courseList;

    public String getTrainPlanName() {
        return trainPlanName;
    }

    public String getDeadlineTime() {
        return deadlineTime;
    }

    public int getRemainDays() {
        return remainDays;
    }

    public String getStatus() {
        return status;
    }

    public double getStudyPercent() {
        return studyPercent;
    }

    public String getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }

    public String getExamStatus() {
        return examStatus;
    }

    public long getExamEndTime() {
        return examEndTime;
    }

    public String getScore() {
        return score;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public String getHasCertificate() {
        return hasCertificate;
    }

    public List<CourseList> getCourseList() {
        return courseList;
    }

    public static class CourseList {
        private String courseId;
        private String title;
        private String largePicture;
        private int lessonNum;
        private double studyPercent;

        public String getCourseId() {
            return courseId;
        }

        public String getTitle() {
            return title;
        }

        public String getLargePicture() {
            return largePicture;
        }

        public int getLessonNum() {
            return lessonNum;
        }

        public double getStudyPercent() {
            return studyPercent;
        }
    }
}
