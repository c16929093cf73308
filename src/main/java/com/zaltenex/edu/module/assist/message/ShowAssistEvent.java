/*
 * Event with a public int type, posted to signal the assist view.
 */
package com.zaltenex.edu.module.assist.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ShowAssistEvent extends BaseEvent {

    public int type;

    public ShowAssistEvent(int type) {
        this.type = type;
    }
}
