/*
 * Event naming one message by its MessageType, target id and request sequence number;
 * ReSendMessageEvent wraps an instance of it and reads these three values back through it.
 */
package com.zaltenex.edu.component.message.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.im.message.MessageType;

public class CheckReSendMessageEvent extends BaseEvent {

    MessageType type;
    long target;
    long reqSeq;

    public CheckReSendMessageEvent(MessageType type, long target, long reqSeq) {
        this.type = type;
        this.target = target;
        this.reqSeq = reqSeq;
    }

    public MessageType getType() {
        return type;
    }

    public long getTarget() {
        return target;
    }

    public long getReqSeq() {
        return reqSeq;
    }
}
