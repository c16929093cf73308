/*
 * Event with a uid; AssistantComponent clears its unread flag on any such event without reading
 * the uid.
 */
package com.zaltenex.edu.component.assistant.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnConversationOpenEvent extends BaseEvent {

    long uid;

    public OnConversationOpenEvent(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
