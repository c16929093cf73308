package com.lorlanex.app.yunqi.home.bean;

/**
 * A day of the sign-in week: its start in milliseconds and its weekday name.
 */
public class DayBean {
    private long time;
    private String num;

    public DayBean(long time, String num) {
        this.time = time;
        this.num = num;
    }

    public long getTime() {
        return time;
    }

    public String getNum() {
        return num;
    }
}
