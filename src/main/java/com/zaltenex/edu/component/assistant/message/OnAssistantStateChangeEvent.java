/*
 * Event carrying an AssistantState snapshot that AssistantComponent builds and posts after each
 * status or unread change.
 */
package com.zaltenex.edu.component.assistant.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.module.assistant.model.AssistantState;

public class OnAssistantStateChangeEvent extends BaseEvent {

    AssistantState state;

    public OnAssistantStateChangeEvent(AssistantState state) {
        this.state = state;
    }

    public AssistantState getState() {
        return state;
    }
}
