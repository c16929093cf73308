/*
 * Does-nothing implementation of every RoomChatListener callback, so a subclass overrides only the
 * ones it needs.
 */
package com.zaltenex.edu.component.chat;

import com.zaltenex.im.message.Message;

import java.util.List;

public class RoomChatListenerImpl implements RoomChatListener {
    @Override
    public void onMessageStatusChange(Message message) {
    }

    @Override
    public void onMessageRecallChange(Message message) {
    }

    @Override
    public void onNewMessages(List<Message> messages) {
    }

    @Override
    public void onRoomAllChatEnableUpdate(boolean allChatEnable) {
    }
}
