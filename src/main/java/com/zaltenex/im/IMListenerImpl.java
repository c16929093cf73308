/*
 * Every one of the nineteen callbacks has an empty body and keeps no state, so a subclass that
 * overrides nothing receives events and does nothing with them.
 */
package com.zaltenex.im;

import com.zaltenex.im.content.ContentStatus;
import com.zaltenex.im.message.Message;
import com.zaltenex.im.message.MessageType;
import com.zaltenex.im.user.User;

import java.util.List;

/**
 * Empty IMListener, so a listener overrides only the events it handles.
 */
public class IMListenerImpl implements IMListener {
    @Override
    public void onStateChange(ServiceState state) {
    }

    @Override
    public void onBeKickOut(long uid, String message) {
    }

    /**
     * Login failures are dropped here; a subclass that retries or alerts the user must override
     * this.
     */
    @Override
    public void onLoginFail(int errorType, long uid, String resp) {
    }

    @Override
    public void onLoginSuccess(String address, int port) {
    }

    @Override
    public void onNetworkState(int netType) {
    }

    @Override
    public void onMessageStatusChange(Message message) {
    }

    @Override
    public void onMessageRecallChange(Message message) {
    }

    @Override
    public void onMessageContentStatusChange(Message message, ContentStatus status) {
    }

    @Override
    public void onMessageLoadProgress(Message message, long trans, long total) {
    }

    @Override
    public void onQueryMessagesFail(int error, String message) {
    }

    /**
     * Left as is, queried history pages and their isNoMoreData flag are discarded.
     */
    @Override
    public void onQueryMessagesSuccess(boolean isNoMoreData, long partnerId, List<Message> msgList) {
    }

    /**
     * Incoming messages are dropped here; a screen that displays them must override this.
     */
    @Override
    public void onNewMessages(MessageType type, long target, List<Message> messages) {
    }

    @Override
    public void onAssistantMultiTalkChange(boolean enable) {
    }

    @Override
    public void onAssistantListChange(List<User> list) {
    }

    @Override
    public void onForceSwitchConversation(long uid) {
    }

    @Override
    public void onRoomAllChatEnableUpdate(boolean enable, boolean changed) {
    }

    @Override
    public void onRoomMyChatEnableUpdate(boolean enable, long from) {
    }

    @Override
    public void onRoomTimeLimitUpdate(long second) {
    }

    @Override
    public void onRoomLengthLimitUpdate(long length) {
    }
}
