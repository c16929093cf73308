/*
 * Live account returned by the live info request. Uid, nickname and token go to the launcher as
 * the app user id, name and token.
 */
package com.lorlanex.app.yunqi.course.bean;

public class LiveInfoBean {
    private long uid;
    private String nickName;
    private String token;

    public long getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getToken() {
        return token;
    }
}
