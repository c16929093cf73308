/*
 * Web share payload holding one URL; getType always reports Web.
 */
package com.zaltenex.ghost.thirdsdk.wechat;

public class WxShareMediaWeb extends WxShareMedia {
    private String url;

    public WxShareMediaWeb(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public Type getType() {
        return Type.Web;
    }
}
