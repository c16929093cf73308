/*
 * Mini-program share payload holding a userName, a path and a webPage, all fixed at construction;
 * getType always reports MiniProgram.
 */
package com.zaltenex.ghost.thirdsdk.wechat;

public class WxShareMediaMiniProgram extends WxShareMedia {
    private String userName;
    private String path;
    private String webPage;

    public WxShareMediaMiniProgram(String userName, String path, String webPage) {
        this.userName = userName;
        this.path = path;
        this.webPage = webPage;
    }

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }

    public String getWebPage() {
        return webPage;
    }

    @Override
    public Type getType() {
        return Type.MiniProgram;
    }
}
