/*
 * Event carrying a count fixed at construction plus a public isRemoveApp flag, false unless a
 * sender sets it.
 */
package com.zaltenex.edu.app.common.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnAppPositionCountChangedEvent extends BaseEvent {
    private int count;
    public boolean isRemoveApp;

    public OnAppPositionCountChangedEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
