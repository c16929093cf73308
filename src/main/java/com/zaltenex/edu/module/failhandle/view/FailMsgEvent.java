/*
 * Event holding a failure message and an isRender flag, the same two values showMessageFail takes.
 */
package com.zaltenex.edu.module.failhandle.view;

import com.zaltenex.edu.base.event.BaseEvent;

public class FailMsgEvent extends BaseEvent {

    public boolean isRender;
    public String msg;

    public FailMsgEvent(boolean isRender, String msg) {
        this.isRender = isRender;
        this.msg = msg;
    }
}
