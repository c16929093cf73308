/*
 * Public fields holding the room page's URL parameters, from app id, token and version through
 * room, lesson and teacher values to full_screen.
 */
package com.zaltenex.edu.base.model;

/**
 * 直播间网页的URL参数
 */
public class UrlParamsModel {
    public String appId;
    public String appToken;
    public String appVer;
    public int orgId;
    public long hq_uid;
    public long room_id;
    public String room_name;
    public long lesson_id;
    public String lesson_name;
    public String wechat_appid;
    public long teacher_id;
    public int full_screen;
}
