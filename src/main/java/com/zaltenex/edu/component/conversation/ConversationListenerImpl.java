/*
 * Empty bodies for all eight ConversationListener callbacks. A subclass overrides only the ones it
 * needs, and every callback it leaves alone, including query failure and forced switches, is
 * silently ignored.
 */
package com.zaltenex.edu.component.conversation;

import com.zaltenex.im.content.ContentStatus;
import com.zaltenex.im.message.Message;

import java.util.List;

public class ConversationListenerImpl implements ConversationListener {
    @Override
    public void onNewMessages(List<Message> messages) {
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
    public void onMessageLoadProgress(Message message, long loadedBytes, long totalBytes) {
    }

    @Override
    public void onQueryMessagesSuccess(List<Message> messages) {
    }

    @Override
    public void onQueryMessagesFail() {
    }

    @Override
    public void onForceSwitchConversation(long toChatterId) {
    }
}
