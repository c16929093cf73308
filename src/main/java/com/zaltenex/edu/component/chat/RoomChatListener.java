/*
 * Callbacks that RoomChatComponent fans out for room chat: new batches, status and recall changes,
 * and the all-chat switch.
 */
package com.zaltenex.edu.component.chat;

import com.zaltenex.im.message.Message;

import java.util.List;

public interface RoomChatListener {
    void onMessageStatusChange(Message message);

    void onMessageRecallChange(Message message);

    void onNewMessages(List<Message> messages);

    void onRoomAllChatEnableUpdate(boolean allChatEnable);
}
