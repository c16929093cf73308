/*
 * Holds the data for one share. Type, title and description are fixed by the constructor and have
 * no setters, while url, key, webPageUrl and the wx-prefixed fields are filled in later through
 * setters. Nothing is validated, so any value, null included, is stored as given.
 */
package com.zaltenex.edu.component.share;

public class ShareData {
    /**
     * Its ordinal is what the server receives as shareType, so the order of ShareType values must
     * not change.
     */
    private ShareType type;
    private String title;
    private String desc;
    private String url;
    private String key;
    private String wxCodeUrl;
    private String wxCodePath;
    private String wxUserName;
    private String wxTitle;
    private String wxDesc;
    private String wxPath;
    private String webPageUrl;

    /**
     * Every field not set here stays null until its setter runs, so readers must handle null for
     * each of them.
     */
    public ShareData(ShareType type, String title, String desc) {
        this.type = type;
        this.title = title;
        this.desc = desc;
    }

    public ShareType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getWxCodeUrl() {
        return wxCodeUrl;
    }

    public void setWxCodeUrl(String wxCodeUrl) {
        this.wxCodeUrl = wxCodeUrl;
    }

    public String getWxCodePath() {
        return wxCodePath;
    }

    public void setWxCodePath(String wxCodePath) {
        this.wxCodePath = wxCodePath;
    }

    public String getWxUserName() {
        return wxUserName;
    }

    public void setWxUserName(String wxUserName) {
        this.wxUserName = wxUserName;
    }

    public String getWxTitle() {
        return wxTitle;
    }

    public void setWxTitle(String wxTitle) {
        this.wxTitle = wxTitle;
    }

    public String getWxDesc() {
        return wxDesc;
    }

    public void setWxDesc(String wxDesc) {
        this.wxDesc = wxDesc;
    }

    public String getWxPath() {
        return wxPath;
    }

    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }
}
