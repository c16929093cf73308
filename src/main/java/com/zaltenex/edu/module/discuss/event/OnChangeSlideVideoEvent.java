/*
 * Carries whether the slide video is shown; isFirst stays false unless the two-argument
 * constructor sets it.
 */
package com.zaltenex.edu.module.discuss.event;

public class OnChangeSlideVideoEvent {
    public boolean isFirst = false;

    public boolean isShow;

    public OnChangeSlideVideoEvent(boolean isShow) {
        this.isShow = isShow;
    }


    public OnChangeSlideVideoEvent(boolean isFirst, boolean isShow) {
        this.isFirst = isFirst;
        this.isShow = isShow;
    }
}
