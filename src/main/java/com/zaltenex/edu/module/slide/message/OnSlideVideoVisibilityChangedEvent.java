/*
 * Event that reports whether the slide video is now visible, fixed at construction.
 */
package com.zaltenex.edu.module.slide.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnSlideVideoVisibilityChangedEvent extends BaseEvent {

    boolean visible;

    public OnSlideVideoVisibilityChangedEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
