package com.lorlanex.app.yunqi.home.bean;

/**
 * The user's results in a bank's simulation exam: exams taken and passed, the best score, the
 * bank's questions and those added this week.
 */
public class ExamResultInfoBean {
    private int totalQueCount;
    private int weekQueCount;
    private int totalExamCount;
    private int passCount;
    private String highestScore;

    public int getTotalQueCount() {
        return totalQueCount;
    }

    public int getWeekQueCount() {
        return weekQueCount;
    }

    public int getTotalExamCount() {
        return totalExamCount;
    }

    public int getPassCount() {
        return passCount;
    }

    public String getHighestScore() {
        return highestScore;
    }
}
