/*
 * Describes one share: a target (session or timeline), title, description, thumbnail bytes and a
 * media payload; appId and the thumbnail can be set after construction.
 */
package com.zaltenex.ghost.thirdsdk.wechat;

public class WxShareInfo {
    public enum Target {
        WxSession, WxTimeline
    }

    private String appId;
    private Target target;
    private String title;
    private String desc;
    private byte[] thumb;
    private WxShareMedia media;

    public WxShareInfo(Target target, String title, String desc, byte[] thumb, WxShareMedia media) {
        this.target = target;
        this.title = title;
        this.desc = desc;
        this.thumb = thumb;
        this.media = media;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Target getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public byte[] getThumb() {
        return thumb;
    }

    /**
     * Stores the array reference itself, so later writes to that array show through getThumb.
     */
    public void setThumb(byte[] thumb) {
        this.thumb = thumb;
    }

    public WxShareMedia getMedia() {
        return media;
    }
}
