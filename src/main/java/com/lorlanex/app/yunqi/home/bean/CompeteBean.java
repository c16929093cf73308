package com.lorlanex.app.yunqi.home.bean;

/**
 * A competition (an exam run as a contest) as the user sees it: attempts left, the deadline and
 * the user's ranking once entered.
 */
public class CompeteBean {
    private String id;
    private String name;
    /** Epoch milliseconds; -1 means no deadline. */
    private long deadLine;
    private int remainingTimes;
    /** The user's place, empty while the user has no result. */
    private String ranking;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getDeadLine() {
        return deadLine;
    }

    public int getRemainingTimes() {
        return remainingTimes;
    }

    public String getRanking() {
        return ranking;
    }
}
