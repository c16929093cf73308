/*
 * Holds one offline exam as read-only data: name, start and end times as text, location, and float
 * total, pass and earned scores.
 */
package com.lorlanex.app.yunqi.home.bean;

/**
 * An offline exam: time, place and scores; score is negative until graded.
 */
public class OfflineExamBean {
    private String name;
    private String startTime;
    private String endTime;
    private String location;
    private float totalScore;
    private float passedScore;
    /**
     * Negative until graded, so test score < 0 before comparing with passedScore. For example, -1
     * against a passedScore of 60 means ungraded, not failed.
     */
    private float score;

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLocation() {
        return location;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public float getPassedScore() {
        return passedScore;
    }

    public float getScore() {
        return score;
    }
}
