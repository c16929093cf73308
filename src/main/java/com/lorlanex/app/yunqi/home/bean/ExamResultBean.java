/*
 * Holds one exam result: ids, scores, a pass flag, elapsed time and question counts. Implementing
 * Serializable lets the object go into an Intent extra or a Bundle as a Serializable. There is no
 * logic beyond getters and setters.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.io.Serializable;

public class ExamResultBean implements Serializable {

    /**
     * examinationId and resultId are Strings.
     */
    private String examinationId;
    /**
     * Raw int with no boolean helper, and not derived from the scores here.
     */
    private int isPass;
    /**
     * passScore, score and totalScore are Strings, so any numeric comparison needs parsing first.
     */
    private String passScore;
    private String resultId;
    private String score;
    private String status;
    private String totalScore;
    /**
     * Stored as a long whose unit this class does not fix.
     */
    private long useTime;
    /**
     * Nothing checks that noDoneQuestionNum, rightQuestionNum and wrongQuestionNum add up to
     * totalQuestionNum.
     */
    private int noDoneQuestionNum;
    private int rightQuestionNum;
    private int totalQuestionNum;
    private int wrongQuestionNum;
    /**
     * A float that is stored as given rather than computed from the counts.
     */
    private float succRate;

    public String getExaminationId() {
        return examinationId;
    }

    public void setExaminationId(String examinationId) {
        this.examinationId = examinationId;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public String getPassScore() {
        return passScore;
    }

    public void setPassScore(String passScore) {
        this.passScore = passScore;
    }

    public String getResultId() {
        return resultId;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public float getSuccRate() {
        return succRate;
    }

    public void setSuccRate(float succRate) {
        this.succRate = succRate;
    }

    public int getNoDoneQuestionNum() {
        return noDoneQuestionNum;
    }

    public void setNoDoneQuestionNum(int noDoneQuestionNum) {
        this.noDoneQuestionNum = noDoneQuestionNum;
    }

    public int getRightQuestionNum() {
        return rightQuestionNum;
    }

    public void setRightQuestionNum(int rightQuestionNum) {
        this.rightQuestionNum = rightQuestionNum;
    }

    public int getTotalQuestionNum() {
        return totalQuestionNum;
    }

    public void setTotalQuestionNum(int totalQuestionNum) {
        this.totalQuestionNum = totalQuestionNum;
    }

    public int getWrongQuestionNum() {
        return wrongQuestionNum;
    }

    public void setWrongQuestionNum(int wrongQuestionNum) {
        this.wrongQuestionNum = wrongQuestionNum;
    }
}
