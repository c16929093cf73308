package com.lorlanex.app.yunqi.framework.event;

/**
 * The WeChat user that authorized: openid and nickname.
 */
public class WxLoginEvent {
    public String openid;
    public String name;

    public WxLoginEvent(String openid, String name) {
        this.openid = openid;
        this.name = name;
    }
}
