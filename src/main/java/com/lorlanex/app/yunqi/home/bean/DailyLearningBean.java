/*
 * Holds only an id string, exposed by a getter.
 */
package com.lorlanex.app.yunqi.home.bean;

public class DailyLearningBean {
    private String id;

    public String getId() {
        return id;
    }
}
