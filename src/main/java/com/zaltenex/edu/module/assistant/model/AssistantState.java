package com.zaltenex.edu.module.assistant.model;

import com.zaltenex.im.ServiceState;

/**
 * The assistant (助教) state: the IM service state, whether assistants may be consulted, whether
 * several may talk at once, and whether an unread assistant message is waiting. serviceState is
 * null until the IM service first reports one.
 */
public class AssistantState {
    private ServiceState serviceState;
    private boolean assistantEnable;
    private boolean multiTalkEnable;
    private boolean hasUnread;

    public AssistantState(ServiceState serviceState, boolean assistantEnable, boolean multiTalkEnable,
                          boolean hasUnread) {
        this.serviceState = serviceState;
        this.assistantEnable = assistantEnable;
        this.multiTalkEnable = multiTalkEnable;
        this.hasUnread = hasUnread;
    }

    public ServiceState getServiceState() {
        return serviceState;
    }

    public boolean isAssistantEnable() {
        return assistantEnable;
    }

    public boolean isMultiTalkEnable() {
        return multiTalkEnable;
    }

    public boolean isHasUnread() {
        return hasUnread;
    }
}
