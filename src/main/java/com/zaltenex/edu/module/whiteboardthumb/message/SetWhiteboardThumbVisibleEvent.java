/*
 * Request to show or hide the whiteboard thumbnail list; the presenter forwards it to its attached
 * view.
 */
package com.zaltenex.edu.module.whiteboardthumb.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class SetWhiteboardThumbVisibleEvent extends BaseEvent {
    private boolean mVisible;
    /**
     * True to slide the list with an animation, false to move it at once.
     */
    private boolean mSmooth;

    public SetWhiteboardThumbVisibleEvent(boolean visible, boolean animation) {
        mVisible = visible;
        mSmooth = animation;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public boolean isSmooth() {
        return mSmooth;
    }
}
