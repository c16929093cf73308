/*
 * Study center totals: completed lessons, consecutive days, and today's and the total study
 * length, all held as strings.
 */
package com.lorlanex.app.yunqi.my.bean;

/**
 * 学习中心统计, totalLength in minutes
 */
public class StudyCenterStatisticsBean {
    private String completeLessonNum;
    private String serialDays;
    private String todayLength;
    /**
     * A value of 120 here means two hours.
     */
    private String totalLength;

    public String getCompleteLessonNum() {
        return completeLessonNum;
    }

    public String getSerialDays() {
        return serialDays;
    }

    public String getTodayLength() {
        return todayLength;
    }

    public String getTotalLength() {
        return totalLength;
    }
}
