/*
 * Event that carries the previous and current whiteboard authorization values as longs. Both are
 * fixed at construction, so a handler can compare old with new.
 */
package com.zaltenex.edu.module.whiteboardcontrol.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class WhiteboardPermissionChangedEvent extends BaseEvent {

    long oldAuth;
    long curAuth;

    public WhiteboardPermissionChangedEvent(long oldAuth, long curAuth) {
        this.oldAuth = oldAuth;
        this.curAuth = curAuth;
    }

    public long getOldAuth() {
        return oldAuth;
    }

    public long getCurAuth() {
        return curAuth;
    }
}
