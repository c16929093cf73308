/*
 * Event that reports a slide visibility change. It carries whether the slide is now visible and
 * whether the change is smooth.
 */
package com.zaltenex.edu.module.slide.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnSlideVisibilityChangedEvent extends BaseEvent {

    boolean visible;
    boolean smooth;

    public OnSlideVisibilityChangedEvent(boolean visible, boolean smooth) {
        this.visible = visible;
        this.smooth = smooth;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isSmooth() {
        return smooth;
    }
}
