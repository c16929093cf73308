/*
 * Holds one push identity as a mutable bean: user, app, app version, third-party token, device,
 * platform and push way. Every field starts non-null, with a zero uid, empty strings, the Android
 * platform and the EDU push way, and each is read and written through a plain getter and setter.
 */
package com.edu.push;

/**
 * 推送上下文：一个设备上一个用户在一个应用里的推送身份
 */
public class PushContext {
    //用户标识
    private long uid = 0;
    //应用ID
    private String appId = "";
    //应用版本
    private String appVersion = "";
    //客户端ID（第三方推送的token）
    private String clientId = "";
    //设备ID
    private String deviceId = "";
    //设备类型
    private IPushClient.KPUSH_PLATFORM platform = IPushClient.KPUSH_PLATFORM.KPUSH_PLATFORM_ANDROID;
    //推送方式
    private IPushClient.KPUSH_WAY pushway = IPushClient.KPUSH_WAY.KPUSH_WAY_EDU;

    /**
     * Zero is the value until setUid is called.
     */
    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * Setters store whatever they are given, including null, so getters stay non-null only while
     * callers never pass null.
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public IPushClient.KPUSH_PLATFORM getPlatform() {
        return platform;
    }

    public void setPlatform(IPushClient.KPUSH_PLATFORM platform) {
        this.platform = platform;
    }

    public IPushClient.KPUSH_WAY getPushway() {
        return pushway;
    }

    public void setPushway(IPushClient.KPUSH_WAY pushway) {
        this.pushway = pushway;
    }
}
