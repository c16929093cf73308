package com.lorlanex.app.yunqi.home.bean;

/**
 * A ranking the rank list can be shown for.
 */
public class RankNameBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
