/*
 * Event that carries the whiteboard's new AppSlot, set in the constructor and read through
 * getAppSlot.
 */
package com.zaltenex.edu.module.whiteboardcontrol.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.app.AppSlot;

public class OnWhiteboardAppSlotChangedEvent extends BaseEvent {

    AppSlot appSlot;

    public OnWhiteboardAppSlotChangedEvent(AppSlot appSlot) {
        this.appSlot = appSlot;
    }

    public AppSlot getAppSlot() {
        return appSlot;
    }
}
