package com.lorlanex.app.yunqi.home.bean;

/**
 * content is a JSON string of NavigationContentBean.
 */
public class NavigationBean {
    private String content;

    public String getContent() {
        return content;
    }
}
