/*
 * Forwards resend requests from the default EventBus to the IM service. The component registers in
 * onInit and unregisters in onUninit. Each ReSendMessageEvent is passed to
 * MessageService.resendMessage with its type, target and request sequence.
 */
package com.zaltenex.edu.component.message;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.message.message.ReSendMessageEvent;
import com.zaltenex.im.MessageService;

import de.greenrobot.event.EventBus;

public class MessageComponent extends BaseComponent {
    private static final String TAG = "MessageComponent";

    @Override
    public ComponentType getType() {
        return ComponentType.Message;
    }

    @Override
    protected void onInit() {
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread because of EventBus's onEventMainThread naming. If the IM
     * service lookup returns null, the event is ignored.
     */
    public void onEventMainThread(ReSendMessageEvent event) {
        MessageService im = (MessageService) getService(ServiceType.IM);
        if (im != null) {
            im.resendMessage(event.getType(), event.getTarget(), event.getReqSeq());
        }
    }

    @Override
    protected void onUninit() {
        EventBus.getDefault().unregister(this);
    }
}
