/*
 * Carries one read-only int points value.
 */
package com.lorlanex.app.yunqi.home.bean;

public class SignBean {
    private int points;

    public int getPoints() {
        return points;
    }
}
