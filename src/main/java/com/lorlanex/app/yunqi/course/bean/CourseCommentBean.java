package com.lorlanex.app.yunqi.course.bean;

/**
 * A course comment; createdTime is the text shown in the list, createdtime the same moment in milliseconds.
 */
public class CourseCommentBean {
    private String userid;
    private String nickName;
    private String smallAvatar;
    private int rating;
    private String content;
    private String createdTime;
    private long createdtime;

    public String getUserid() {
        return userid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSmallAvatar() {
        return smallAvatar;
    }

    public int getRating() {
        return rating;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public long getCreatedtime() {
        return createdtime;
    }
}
