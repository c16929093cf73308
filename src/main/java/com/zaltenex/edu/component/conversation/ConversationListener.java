/*
 * Conversation callbacks: new message batches, status and recall changes, content status and
 * byte-level load progress for a message, the result of a message query, and a forced switch to
 * another chatter id.
 */
package com.zaltenex.edu.component.conversation;

import com.zaltenex.im.content.ContentStatus;
import com.zaltenex.im.message.Message;

import java.util.List;

public interface ConversationListener {
    void onNewMessages(List<Message> messages);

    void onMessageStatusChange(Message message);

    void onMessageRecallChange(Message message);

    void onMessageContentStatusChange(Message message, ContentStatus status);

    void onMessageLoadProgress(Message message, long loadedBytes, long totalBytes);

    void onQueryMessagesSuccess(List<Message> messages);

    void onQueryMessagesFail();

    void onForceSwitchConversation(long toChatterId);
}
