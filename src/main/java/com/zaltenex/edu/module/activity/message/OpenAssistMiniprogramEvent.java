/*
 * Carries the AssistData the server returned, whose title, description and QR code URL receivers
 * can read.
 */
package com.zaltenex.edu.module.activity.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.module.assist.AssistData;

public class OpenAssistMiniprogramEvent extends BaseEvent {

    public AssistData assistData;

    public OpenAssistMiniprogramEvent(AssistData assistData) {
        this.assistData = assistData;
    }
}
