/*
 * Event carrying an int type for a retry in a public field.
 */
package com.zaltenex.edu.module.activity.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class RetryClassEvent extends BaseEvent {

    public int type;

    public RetryClassEvent(int type) {
        this.type = type;
    }
}
