package com.lorlanex.app.yunqi.home.bean;

/**
 * One exam of the exam list. deadLine is in epoch milliseconds, -1 for none; groupType 1 is an
 * offline exam; status 0 pending, 1 passed, 2 failed, 3 awaiting grading.
 */
public class ExamBean {
    private String id;
    private String name;
    private long deadLine;
    private int groupType;
    private int status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getDeadLine() {
        return deadLine;
    }

    public int getGroupType() {
        return groupType;
    }

    public int getStatus() {
        return status;
    }
}
