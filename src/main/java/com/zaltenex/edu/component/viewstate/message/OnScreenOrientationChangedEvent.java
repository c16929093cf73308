/*
 * Carries the screen orientation after a change has happened. The constructor stores it exactly as
 * passed, null included, and getOrientation hands it back unchanged.
 */
package com.zaltenex.edu.component.viewstate.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.ghost.model.ScreenOrientation;

/**
 * 屏幕方向改变事件
 */
public class OnScreenOrientationChangedEvent extends BaseEvent {

    ScreenOrientation mOrientation;

    public OnScreenOrientationChangedEvent(ScreenOrientation orientation) {
        mOrientation = orientation;
    }

    public ScreenOrientation getOrientation() {
        return mOrientation;
    }
}
