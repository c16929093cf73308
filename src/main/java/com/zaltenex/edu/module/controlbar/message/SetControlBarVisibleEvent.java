/*
 * Event carrying an explicit visibility for the control bar, matching the view's setVisible.
 */
package com.zaltenex.edu.module.controlbar.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class SetControlBarVisibleEvent extends BaseEvent {

    boolean visible;

    public SetControlBarVisibleEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
