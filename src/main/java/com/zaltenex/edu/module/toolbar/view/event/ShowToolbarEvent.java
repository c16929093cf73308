/*
 * Event that carries whether the toolbar should be shown or hidden.
 */
package com.zaltenex.edu.module.toolbar.view.event;

import com.zaltenex.edu.base.event.BaseEvent;

public class ShowToolbarEvent extends BaseEvent {

    boolean show;

    public ShowToolbarEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
