/*
 * Event carrying a media failure: a status plus either an int result or a message text, depending
 * on which constructor built it.
 */
package com.zaltenex.edu.service.growth.event;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnMediaFailEvent extends BaseEvent {
    public int status;
    public int result;
    public String msg;

    public OnMediaFailEvent(int status, int result) {
        this.status = status;
        this.result = result;
    }

    public OnMediaFailEvent(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }
}
