/*
 * Keeps the discussion messages in two lists: every message received, and a subset whose sender is
 * the current user, a teacher or a manager. A filter flag chooses which list getMessages returns
 * and what onNewMessages hands back. Status and recall updates are applied to the matching entry
 * in the full list, searching from the newest. Both lists hold the same Message objects, so an
 * update made through the full list also shows in the subset.
 */
package com.zaltenex.edu.module.discuss.model;

import com.zaltenex.im.message.Message;
import com.zaltenex.im.user.RoleType;

import java.util.ArrayList;
import java.util.List;

public class DiscussMessageList {
    private boolean filterOtherStudent = false; /* 是否只看老师 */
    private List<Message> allMessages = new ArrayList<>();  /* 全部消息列表 */
    private List<Message> filteredMessages = new ArrayList<>(); /* 只看老师的消息列表 */

    private long myUid;

    public DiscussMessageList(long uid) {
        myUid = uid;
    }

    public boolean isFilterOtherStudent() {
        return filterOtherStudent;
    }

    /**
     * Returns true only when the flag really flips, so callers can skip a redraw when the mode is
     * unchanged.
     */
    public boolean setFilterOtherStudent(boolean isFilterOtherStudent) {
        boolean isChanged = false;
        if (this.filterOtherStudent != isFilterOtherStudent) {
            this.filterOtherStudent = isFilterOtherStudent;
            isChanged = true;
        }
        return isChanged;
    }

    public List<Message> getMessages() {
        // Returns the live internal list rather than a copy, so any change a caller makes to it
        // changes the stored messages.
        return filterOtherStudent ? filteredMessages : allMessages;
    }

    public boolean onMessageStatusChange(Message message) {
        boolean isNeedDisplay = true;
        int size = allMessages.size();
        // Scans from the end because status updates usually concern recent sends; entries are
        // matched by request sequence, and only the first match found is updated.
        for (int i = size - 1; i >= 0; i--) {
            Message loopMessage = allMessages.get(i);
            if (loopMessage.getReqSeq() == message.getReqSeq()) {
                loopMessage.setStatus(message.getStatus());
                if (filterOtherStudent) {
                    // 将原始消息的 Sender 赋值给新消息
                    message.setSender(loopMessage.getSender());
                }
                break;
            }
        }
        // With no match the loop changes nothing, and the result still depends only on the filter
        // and the incoming message.
        if (filterOtherStudent) {
            // 判断是否老师消息,只展示老师消息
            isNeedDisplay = isTeacherMessage(message);
        }
        return isNeedDisplay;
    }

    public boolean onMessageRecallChange(Message message) {
        boolean isNeedDisplay = true;
        int size = allMessages.size();
        for (int i = size - 1; i >= 0; i--) {
            Message loopMessage = allMessages.get(i);
            // Recall entries are matched by id, not by request sequence, and no sender is copied,
            // so the teacher check uses the incoming message's own sender fields.
            if (loopMessage.getId() == message.getId()) {
                loopMessage.setRecall(message.isRecall());
                break;
            }
        }
        if (filterOtherStudent) {
            // 判断是否老师消息,只展示老师消息
            isNeedDisplay = isTeacherMessage(message);
        }
        return isNeedDisplay;
    }

    public List<Message> onNewMessages(List<Message> messages) {
        allMessages.addAll(messages);
        // 过滤老师消息
        List<Message> filteredMessages = new ArrayList<>();
        for (Message message : messages) {
            if (isTeacherMessage(message)) {
                filteredMessages.add(message);
            }
        }
        this.filteredMessages.addAll(filteredMessages);
        return filterOtherStudent ? filteredMessages : messages;
    }

    private boolean isTeacherMessage(Message message) {
        // Counting the user's own messages keeps them visible in teacher-only mode.
        return (message.getSenderUid() == myUid ||            // 自己发送的消息
                RoleType.isTeacher(message.getSenderRole()) ||    // 老师发送的消息
                RoleType.isManager(message.getSenderRole()));     // 管理员发送的消息
    }

}
