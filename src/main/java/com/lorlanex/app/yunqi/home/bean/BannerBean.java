package com.lorlanex.app.yunqi.home.bean;

/**
 * content is a JSON string of BannerContentBean.
 */
public class BannerBean {
    private String content;

    public String getContent() {
        return content;
    }
}
