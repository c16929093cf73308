/*
 * Carries one read-only site name string.
 */
package com.lorlanex.app.yunqi.home.bean;

public class SiteInfoBean {
    private String name;

    public String getName() {
        return name;
    }
}
