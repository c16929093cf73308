/*
 * Wraps a CheckReSendMessageEvent and delegates type, target and reqSeq to it, so if the wrapped
 * event is null, each getter throws NullPointerException.
 */
package com.zaltenex.edu.component.message.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.im.message.MessageType;

public class ReSendMessageEvent extends BaseEvent {

    CheckReSendMessageEvent message;

    public ReSendMessageEvent(CheckReSendMessageEvent message) {
        this.message = message;
    }

    public MessageType getType() {
        return message.getType();
    }

    public long getTarget() {
        return message.getTarget();
    }

    public long getReqSeq() {
        return message.getReqSeq();
    }
}
