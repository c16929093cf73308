/*
 * Carries a requested screen orientation on the event bus. The constructor stores the value as
 * given, with no null check, and getOrientation returns it.
 */
package com.zaltenex.edu.component.viewstate.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.ghost.model.ScreenOrientation;

/**
 * 切换屏幕方向事件
 */
public class ChangeScreenOrientationEvent extends BaseEvent {

    ScreenOrientation mOrientation;

    public ChangeScreenOrientationEvent(ScreenOrientation orientation) {
        mOrientation = orientation;
    }

    public ScreenOrientation getOrientation() {
        return mOrientation;
    }
}
