/*
 * Callbacks for a messaging session, grouped as connection state and login, message status and
 * recall, content transfer progress, history queries, incoming messages, assistant changes, and
 * room chat limits.
 */
package com.zaltenex.im;

import com.zaltenex.im.content.ContentStatus;
import com.zaltenex.im.message.Message;
import com.zaltenex.im.message.MessageType;
import com.zaltenex.im.user.User;

import java.util.List;

/**
 * Events MessageService fans out to its listeners.
 */
public interface IMListener {
    void onStateChange(ServiceState state);

    void onBeKickOut(long uid, String message);

    void onLoginFail(int errorType, long uid, String resp);

    void onLoginSuccess(String address, int port);

    void onNetworkState(int netType);

    void onMessageStatusChange(Message message);

    void onMessageRecallChange(Message message);

    void onMessageContentStatusChange(Message message, ContentStatus status);

    /**
     * trans out of total lets a listener show progress, e.g. 512 of 2048 is 25%.
     */
    void onMessageLoadProgress(Message message, long trans, long total);

    void onQueryMessagesFail(int error, String message);

    void onQueryMessagesSuccess(boolean isNoMoreData, long partnerId, List<Message> msgList);

    /**
     * Delivered as one list per message type and target id, so a single call may carry several
     * messages.
     */
    void onNewMessages(MessageType type, long target, List<Message> messages);

    void onAssistantMultiTalkChange(boolean enable);

    void onAssistantListChange(List<User> list);

    void onForceSwitchConversation(long uid);

    void onRoomAllChatEnableUpdate(boolean enable, boolean changed);

    void onRoomMyChatEnableUpdate(boolean enable, long from);

    void onRoomTimeLimitUpdate(long second);

    void onRoomLengthLimitUpdate(long length);
}
