/*
 * Event holding an action string and an int source, both public fields set by the constructor.
 */
package com.zaltenex.edu.module.activity.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OpenActionEvent extends BaseEvent {

    public String action;
    public int source;

    public OpenActionEvent(String action, int source) {
        this.action = action;
        this.source = source;
    }
}
