package com.lorlanex.app.yunqi.home.bean;

/**
 * The user's rank in a simulation exam; null when not ranked.
 */
public class SimulationExamResultBean {
    private String ranknum;

    public String getRanknum() {
        return ranknum;
    }
}
