package com.lorlanex.app.yunqi.home.bean;

/**
 * Exam detail. Times are epoch milliseconds as text ("-1" for no end); totalTime is in seconds,
 * -1 for unlimited; scores and remaining attempts come as text.
 */
public class ExamDetailBean {
    private String id;
    private String name;
    private String description;
    private int isSetStartTime;
    private String startTime;
    private String endTime;
    private int totalTime;
    private String score;
    private String passedScore;
    private String remainingTimes;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getIsSetStartTime() {
        return isSetStartTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public String getScore() {
        return score;
    }

    public String getPassedScore() {
        return passedScore;
    }

    public String getRemainingTimes() {
        return remainingTimes;
    }
}
