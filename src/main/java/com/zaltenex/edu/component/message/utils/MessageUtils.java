/*
 * Builds a local system notice: a SYSTEM message already marked SEND_SUCCESS, sent by a fixed
 * uid-0 MANAGER6 user, with the given text as TextContent.
 */
package com.zaltenex.edu.component.message.utils;

import com.zaltenex.im.content.TextContent;
import com.zaltenex.im.message.Message;
import com.zaltenex.im.message.MessageStatus;
import com.zaltenex.im.message.MessageType;
import com.zaltenex.im.user.RoleType;
import com.zaltenex.im.user.User;

public class MessageUtils {
    public static Message systemMessage(String text) {
        Message message = new Message();
        message.setType(MessageType.SYSTEM);
        // Send time is stored in whole seconds, for example 12345 ms becomes 12.
        message.setSendTime(System.currentTimeMillis() / 1000);
        message.setStatus(MessageStatus.SEND_SUCCESS);
        // 系统消息 默认管理员
        message.setSender(new User(0, "课堂提示", RoleType.MANAGER6));
        TextContent content = new TextContent(text);
        message.setContent(content);
        return message;
    }
}
