/*
 * Holds an exam's intro and the user's latest attempt as read-only data. It is Serializable, so
 * the whole object can be written as one value. Scores are kept as text.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.io.Serializable;

/**
 * Intro of a simulation, mock or monthly exam with the user's latest attempt; examDuration in
 * minutes, latestSpendTime in seconds.
 */
public class SimulationExamInfoBean implements Serializable {
    private long id;
    private String userName;
    private String avatar;
    private String description;
    private String rule;
    private int examDuration;
    private String totalScore;
    private String qualifiedScore;
    private String latestScore;
    /**
     * Seconds, while examDuration is minutes: 90 minutes is 5400 seconds, so a latestSpendTime of
     * 2700 used half the time.
     */
    private long latestSpendTime;
    private boolean hasExam;

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDescription() {
        return description;
    }

    public String getRule() {
        return rule;
    }

    public int getExamDuration() {
        return examDuration;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getQualifiedScore() {
        return qualifiedScore;
    }

    public String getLatestScore() {
        return latestScore;
    }

    public long getLatestSpendTime() {
        return latestSpendTime;
    }

    /**
     * Named hasExam rather than isHasExam or getHasExam, so tools that find boolean properties by
     * the JavaBeans get/is naming pattern will not see it as a property.
     */
    public boolean hasExam() {
        return hasExam;
    }
}
