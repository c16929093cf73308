/*
 * Mirrors the IM service's assistant status into fields and republishes it on EventBus. onInit
 * looks up the MessageService, adds an IMListener to it and registers this object on EventBus, and
 * onUninit undoes both. Status changes post a fresh AssistantState snapshot, while list changes
 * replace mAssistantList and post it as a separate event.
 */
package com.zaltenex.edu.component.assistant;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.assistant.message.OnAssistantListChangeEvent;
import com.zaltenex.edu.component.assistant.message.OnAssistantStateChangeEvent;
import com.zaltenex.edu.component.assistant.message.OnConversationOpenEvent;
import com.zaltenex.edu.module.assistant.model.AssistantList;
import com.zaltenex.edu.module.assistant.model.AssistantState;
import com.zaltenex.im.IMListener;
import com.zaltenex.im.IMListenerImpl;
import com.zaltenex.im.MessageService;
import com.zaltenex.im.ServiceState;
import com.zaltenex.im.message.Message;
import com.zaltenex.im.message.MessageType;
import com.zaltenex.im.user.User;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 助教组件: follows the IM service's assistant settings and list, and marks assistant messages
 * unread until a conversation is opened.
 */
public class AssistantComponent extends BaseComponent {

    private MessageService mMessageService;
    private IMListener mIMListener;

    /**
     * Null until the first onStateChange, so snapshots taken earlier carry a null state.
     */
    private ServiceState mServiceState;
    private boolean mAssistantEnable = false;
    private boolean mMultiTalkEnable = false;
    private boolean mHasUnread = false;
    /**
     * Starts as a list built from null, so getAssistantList returns an object before the IM
     * service has reported any assistants.
     */
    private AssistantList mAssistantList = new AssistantList(null);

    @Override
    public ComponentType getType() {
        return ComponentType.Assistant;
    }

    @Override
    protected void onInit() {
        mMessageService = (MessageService) getService(ServiceType.IM);
        mIMListener = new IMListenerImpl() {
            @Override
            public void onStateChange(ServiceState state) {
                mServiceState = state;
                // The enable flags and the list are refreshed only on SUCCESS; on any other state
                // the old values stay in the fields.
                if (state == ServiceState.SUCCESS) {
                    mAssistantEnable = mMessageService.isAssistantEnable();
                    mMultiTalkEnable = mMessageService.isAssistantMultiTalkEnable();
                    updateList(mMessageService.getAssistantList());
                }
                postState();
            }

            @Override
            public void onAssistantMultiTalkChange(boolean enable) {
                mMultiTalkEnable = enable;
                postState();
            }

            @Override
            public void onAssistantListChange(List<User> list) {
                updateList(list);
            }

            @Override
            public void onNewMessages(MessageType type, long target, List<Message> messages) {
                // Only the first CUSTOMER_SERVICE batch after a clear flips the flag and posts;
                // later batches while it is set post nothing.
                if (type == MessageType.CUSTOMER_SERVICE && !mHasUnread) {
                    mHasUnread = true;
                    postState();
                }
            }
        };
        mMessageService.addListener(mIMListener);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onUninit() {
        mMessageService.removeListener(mIMListener);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any opened conversation clears the flag, whatever uid the event holds; nothing is posted if
     * the flag was already clear.
     */
    public void onEventMainThread(OnConversationOpenEvent event) {
        if (mHasUnread) {
            mHasUnread = false;
            postState();
        }
    }

    public AssistantState getAssistantState() {
        // Builds a new object on each call from the values at that moment, so later field changes
        // do not alter snapshots already posted.
        return new AssistantState(mServiceState, mAssistantEnable, mMultiTalkEnable, mHasUnread);
    }

    public AssistantList getAssistantList() {
        return mAssistantList;
    }

    private void updateList(List<User> users) {
        mAssistantList = new AssistantList(users);
        EventBus.getDefault().post(new OnAssistantListChangeEvent(mAssistantList));
    }

    private void postState() {
        EventBus.getDefault().post(new OnAssistantStateChangeEvent(getAssistantState()));
    }
}
