/*
 * onInit looks up the IM MessageService and adds one IMListener. That listener passes message
 * callbacks on only for MessageType.ROOM, forwards the all-chat switch without filtering, and only
 * stores the length limit. onUninit removes that listener and clears every RoomChatListener, so
 * listeners must be added again after a new init. sendMessage checks content against the stored
 * limit before handing it to the IM service.
 */
package com.zaltenex.edu.component.chat;

import android.text.TextUtils;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.message.utils.MessageUtils;
import com.zaltenex.im.IMListener;
import com.zaltenex.im.IMListenerImpl;
import com.zaltenex.im.MessageService;
import com.zaltenex.im.message.Message;
import com.zaltenex.im.message.MessageType;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Passes on the IM events of the room chat to the registered listeners, and sends room messages.
 */
public class RoomChatComponent extends BaseComponent {

    /**
     * Copy-on-write, so a listener may add or remove listeners from inside a callback without
     * breaking the loop, and a listener added twice is kept once.
     */
    private CopyOnWriteArraySet<RoomChatListener> mListeners = new CopyOnWriteArraySet<>();
    private MessageService mMessageService;
    private IMListener mIMListener;

    /**
     * 0 until the IM service reports a limit.
     */
    private long mMaxLength = 0;

    @Override
    public ComponentType getType() {
        return ComponentType.RoomChat;
    }

    @Override
    protected void onInit() {
        mMessageService = (MessageService) getService(ServiceType.IM);
        mIMListener = new IMListenerImpl() {
            @Override
            public void onMessageStatusChange(Message message) {
                if (message.getType() == MessageType.ROOM) {
                    for (RoomChatListener listener : mListeners) {
                        listener.onMessageStatusChange(message);
                    }
                }
            }

            @Override
            public void onMessageRecallChange(Message message) {
                if (message.getType() == MessageType.ROOM) {
                    for (RoomChatListener listener : mListeners) {
                        listener.onMessageRecallChange(message);
                    }
                }
            }

            @Override
            public void onNewMessages(MessageType type, long target, List<Message> messages) {
                if (type == MessageType.ROOM) {
                    for (RoomChatListener listener : mListeners) {
                        listener.onNewMessages(messages);
                    }
                }
            }

            @Override
            public void onRoomAllChatEnableUpdate(boolean enable, boolean changed) {
                for (RoomChatListener listener : mListeners) {
                    listener.onRoomAllChatEnableUpdate(enable);
                }
            }

            @Override
            public void onRoomLengthLimitUpdate(long length) {
                // Only stored here; the next sendMessage checks it, and a value of 0 or less turns
                // the length check off.
                mMaxLength = length;
            }
        };
        mMessageService.addListener(mIMListener);
    }

    @Override
    protected void onUninit() {
        mMessageService.removeListener(mIMListener);
        mListeners.clear();
    }

    public void addListener(RoomChatListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(RoomChatListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Listeners always get exactly one message: the sent one, or a local system message for empty,
     * too long or rejected content.
     */
    public boolean sendMessage(String content) {
        boolean success = false;
        Message msg;
        if (TextUtils.isEmpty(content)) {
            msg = MessageUtils.systemMessage("消息不能为空");
        } else if (mMaxLength > 0 && content.length() > mMaxLength) {
            msg = MessageUtils.systemMessage(String.format("消息长度不能超过%d个字符", mMaxLength));
        } else {
            // Room messages go to target 0; a null result becomes the failed-send system message.
            msg = mMessageService.sendMessage(MessageType.ROOM, 0, content);
            if (msg != null) {
                success = true;
            } else {
                msg = MessageUtils.systemMessage("消息发送失败");
            }
        }

        // The list is immutable, so a listener that tries to change it gets
        // UnsupportedOperationException.
        List<Message> msgList = Collections.singletonList(msg);
        for (RoomChatListener listener : mListeners) {
            listener.onNewMessages(msgList);
        }
        // True only when the IM service returned a message; listeners are notified in every case.
        return success;
    }
}
