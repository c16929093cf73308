/*
 * Holds one chat message: ids, send time, delivery status, recall flag, conversation type and
 * target, the sender as a User, the content and an extra text field. The sender getters and
 * setSenderIcon go through the held User, so replacing it with setSender changes what they report.
 * Content stays null until setContent is called, and MessageFactory fills these fields from JSON.
 */
package com.zaltenex.im.message;

import com.zaltenex.im.content.Content;
import com.zaltenex.im.content.ContentType;
import com.zaltenex.im.content.TextContent;
import com.zaltenex.im.user.RoleType;
import com.zaltenex.im.user.User;

public class Message {
    private long id;
    private long reqSeq;
    private long sendTime;
    /**
     * Starts as SEND_FAIL, but can become null when a factory passes in an unmapped code.
     */
    private MessageStatus status;
    private boolean recall;
    private MessageType type;
    /**
     * Id of the receiving party; MessageFactory reads it from the toUid key.
     */
    private long target;
    private User sender;
    private Content content;
    private CharSequence ext;

    // 撤回该消息的人的昵称
    private String recallNickname;

    /**
     * Zeroed numbers, SEND_FAIL status, P2P type, no content and a new empty User; having a User
     * from the start lets the sender getters run before setSender.
     */
    public Message() {
        this.id = 0;
        this.reqSeq = 0;
        this.sendTime = 0;
        this.status = MessageStatus.SEND_FAIL;
        this.recall = false;
        this.type = MessageType.P2P;
        this.target = 0;
        this.sender = new User();
        this.content = null;

        this.ext = null;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getReqSeq() {
        return reqSeq;
    }

    public void setReqSeq(long reqSeq) {
        this.reqSeq = reqSeq;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    public boolean isRecall() {
        return recall;
    }

    public void setRecall(boolean recall) {
        this.recall = recall;
    }

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public long getTarget() {
        return target;
    }

    public void setTarget(long target) {
        this.target = target;
    }

    /*****************************************************************
                            Sender 信息相关
     ****************************************************************/

    public long getSenderUid() {
        // Reads from the held sender object; the constructor supplies one, but setSender can swap
        // it.
        return sender.getUid();
    }

    public RoleType getSenderRole() {
        return sender.getRole();
    }

    public CharSequence getSenderName() {
        return sender.getName();
    }

    /**
     * Writes into the held User, so any other Message sharing that same User object sees the new
     * icon too.
     */
    public void setSenderIcon(int resId) {
        sender.setIcon(resId);
    }

    public int getSenderIcon() {
        return sender.getIcon();
    }

    public User getSender() {
        return sender;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    /*****************************************************************
                              Content 信息相关
     ****************************************************************/

    /**
     * 仅返回 msg 的 Txt content
     * 除此之外，不返回其他消息类型的文案
     */
    public CharSequence getTextContent() {
        // instanceof is false for null as well, so a message whose content was never set also
        // yields the empty string.
        if (content instanceof TextContent) {
            return ((TextContent) content).getText();
        }

        return "";
    }

    /**
     * Calls through to content with no null check, so setContent must have run first; the
     * constructor leaves content null.
     */
    public ContentType getContentType() {
        return content.getType();
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /*****************************************************************
                              Ext 信息相关
     ****************************************************************/

    public CharSequence getExt() {
        return ext;
    }

    public void setExt(CharSequence ext) {
        this.ext = ext;
    }

    /*****************************************************************
                            RecallNickname 信息相关
     ****************************************************************/

    public void setRecallNickname(String nickname) {
        recallNickname = nickname;
    }

    public String getRecallNickname() {
        return recallNickname;
    }

}
