/*
 * Holds one attempt of an exam, read-only: the result id, the exam name, the scores as text and a
 * status name.
 */
package com.lorlanex.app.yunqi.home.bean;

/**
 * One finished or pending exam attempt of the records list.
 */
public class ExamRecordBean {
    private String examResultId;
    private String examinationName;
    /**
     * score, totalScore and passScore are text, so any comparison needs parsing first.
     */
    private String score;
    private String totalScore;
    private String passScore;
    private String statusName;

    public String getExamResultId() {
        return examResultId;
    }

    public String getExaminationName() {
        return examinationName;
    }

    public String getScore() {
        return score;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getPassScore() {
        return passScore;
    }

    public String getStatusName() {
        return statusName;
    }
}
