/*
 * Carries certificate, task-progress and ranking figures as plain fields. Its only logic is
 * hasCertificate(), which turns the raw flag into a boolean.
 */
package com.lorlanex.app.yunqi.home.bean;

public class AchievementBean {
    private int certificateId;
    /**
     * Stored as a raw int, with no boolean helper; callers compare the value themselves.
     */
    private int isSetCertificate;

    private String certificateName;
    private int certificateNum;
    private int finishTask;

    private int totalCertificateNum;
    /**
     * Raw flag; the hasCertificate() method reads it as true only when it is exactly 1.
     */
    private int hasCertificate;
    private int totalTask;
    /**
     * ranking and totalRanking are independent ints, and no relation between them is enforced;
     * unset int fields read 0, and unset String fields read null.
     */
    private int totalRanking;
    private int ranking;

    private String certificateUrl;

    /**
     * Sharing a name with the field is legal in Java because methods and fields have separate
     * namespaces; values 0, 2 or -1 all give false, while getHasCertificate still returns the raw
     * value.
     */
    public boolean hasCertificate() {
        return hasCertificate == 1;
    }

    public int getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(int certificateId) {
        this.certificateId = certificateId;
    }

    public int getIsSetCertificate() {
        return isSetCertificate;
    }

    public void setIsSetCertificate(int isSetCertificate) {
        this.isSetCertificate = isSetCertificate;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public int getCertificateNum() {
        return certificateNum;
    }

    public void setCertificateNum(int certificateNum) {
        this.certificateNum = certificateNum;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    public int getTotalCertificateNum() {
        return totalCertificateNum;
    }

    public void setTotalCertificateNum(int totalCertificateNum) {
        this.totalCertificateNum = totalCertificateNum;
    }

    public int getHasCertificate() {
        return hasCertificate;
    }

    public void setHasCertificate(int hasCertificate) {
        this.hasCertificate = hasCertificate;
    }

    public int getFinishTask() {
        return finishTask;
    }

    public void setFinishTask(int finishTask) {
        this.finishTask = finishTask;
    }

    public int getTotalTask() {
        return totalTask;
    }

    public void setTotalTask(int totalTask) {
        this.totalTask = totalTask;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getTotalRanking() {
        return totalRanking;
    }

    public void setTotalRanking(int totalRanking) {
        this.totalRanking = totalRanking;
    }
}
