package com.lorlanex.app.yunqi.home.bean;

/**
 * One simulation exam of the list; deadLine in epoch milliseconds, -1 for none.
 */
public class SimulationExamBean {
    private String id;
    private String name;
    private long deadLine;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getDeadLine() {
        return deadLine;
    }
}
