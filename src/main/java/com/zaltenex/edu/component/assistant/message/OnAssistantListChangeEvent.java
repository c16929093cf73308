/*
 * Event carrying the new AssistantList; AssistantComponent posts one each time it replaces its
 * list.
 */
package com.zaltenex.edu.component.assistant.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.module.assistant.model.AssistantList;

public class OnAssistantListChangeEvent extends BaseEvent {

    AssistantList list;

    public OnAssistantListChangeEvent(AssistantList list) {
        this.list = list;
    }

    public AssistantList getList() {
        return list;
    }
}
