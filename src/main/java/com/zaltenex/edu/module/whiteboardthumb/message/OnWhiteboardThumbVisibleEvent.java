/*
 * Event saying whether the thumbnail list came to rest fully shown, posted by the presenter once
 * the slide animation ends.
 */
package com.zaltenex.edu.module.whiteboardthumb.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnWhiteboardThumbVisibleEvent extends BaseEvent {
    private boolean mVisible;

    public OnWhiteboardThumbVisibleEvent(boolean visible) {
        mVisible = visible;
    }

    public boolean isVisible() {
        return mVisible;
    }
}
