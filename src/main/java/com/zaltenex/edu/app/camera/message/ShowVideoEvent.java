/*
 * BaseEvent asking receivers to show video, flagged for teacher or not. The one-argument
 * constructor leaves isSlideVideoVisibility at its default of false.
 */
package com.zaltenex.edu.app.camera.message;

import com.zaltenex.edu.base.event.BaseEvent;

/**
 * 显示视频的广播
 *
 */
public class ShowVideoEvent extends BaseEvent{
    public boolean isTeacher;
    public boolean isSlideVideoVisibility;

    public ShowVideoEvent(boolean isTeacher){
        this.isTeacher = isTeacher;
    }

    public ShowVideoEvent(boolean isTeacher, boolean isSlideVideoVisibility) {
        this.isTeacher = isTeacher;
        this.isSlideVideoVisibility = isSlideVideoVisibility;
    }
}
