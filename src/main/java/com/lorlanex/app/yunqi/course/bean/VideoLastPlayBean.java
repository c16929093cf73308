package com.lorlanex.app.yunqi.course.bean;

/**
 * The stored play position of a lesson, in whole seconds.
 */
public class VideoLastPlayBean {
    private String playtime;

    public String getPlaytime() {
        return playtime;
    }
}
