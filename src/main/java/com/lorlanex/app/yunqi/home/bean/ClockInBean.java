package com.lorlanex.app.yunqi.home.bean;

/**
 * The result of a clock-in or clock-out: when it was taken and the resulting states
 * (sign-in 1 normal / 2 late, sign-out 1 normal / 2 early).
 */
public class ClockInBean {
    private long clockTime;
    private int signInStatus;
    private int signOutStatus;

    public long getClockTime() {
        return clockTime;
    }

    public int getSignInStatus() {
        return signInStatus;
    }

    public int getSignOutStatus() {
        return signOutStatus;
    }
}
