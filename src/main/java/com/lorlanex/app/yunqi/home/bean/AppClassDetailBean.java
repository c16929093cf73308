/*
 * Holds a class's description, progress figures and status code. Two helpers group the status code
 * into ranges.
 */
package com.lorlanex.app.yunqi.home.bean;

public class AppClassDetailBean {

    private String classDescription;
    private float studyPercent;
    private String className;
    private int userNum;
    private int totalTaskNum;
    private int finishTaskNum;
    /**
     * Defaults to -1 so that an unset status fails both isOutStatus and isEndStatus, whereas 0
     * counts as out.
     */
    private int classStatus = -1;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * True for 0, 1 or 2. For example, 0 gives out true and end false, while 3 or the default -1
     * gives false for both.
     */
    public boolean isOutStatus() {
        return classStatus == 0 || classStatus == 1 || classStatus == 2;
    }

    /**
     * A subset of isOutStatus: any status for which this returns true also makes isOutStatus true.
     */
    public boolean isEndStatus() {
        return classStatus == 1 || classStatus == 2;
    }

    public int getClassStatus() {
        return classStatus;
    }

    public void setClassStatus(int classStatus) {
        this.classStatus = classStatus;
    }

    public int getFinishTaskNum() {
        return finishTaskNum;
    }

    public void setFinishTaskNum(int finishTaskNum) {
        this.finishTaskNum = finishTaskNum;
    }

    public int getTotalTaskNum() {
        return totalTaskNum;
    }

    public void setTotalTaskNum(int totalTaskNum) {
        this.totalTaskNum = totalTaskNum;
    }

    public float getStudyPercent() {
        return studyPercent;
    }

    public void setStudyPercent(float studyPercent) {
        this.studyPercent = studyPercent;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public String getClassDescription() {
        return classDescription;
    }

    public void setClassDescription(String classDescription) {
        this.classDescription = classDescription;
    }
}
