/*
 * Extends the message list adapter so that it inserts system "time note" rows between messages and
 * updates single rows in place. addOldMessages prepends a batch and spaces its time notes against
 * the previous note within that batch only. addNewMessages appends a batch and measures gaps
 * against mNewestTimeNoteTime, which persists across calls until removeAllMessages resets it. The
 * update methods scan from the newest row backwards, change the first matching message in place
 * and refresh only that row.
 */
package com.zaltenex.edu.component.message.widget;

import com.zaltenex.edu.component.message.utils.MessageUtils;
import com.zaltenex.ghost.utils.DateUtils;
import com.zaltenex.im.content.Content;
import com.zaltenex.im.message.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapterExt extends MessageListAdapter {

    /**
     * Compared directly against differences of getSendTime(), so it is 600 in whatever unit send
     * times use; a note is added only when the gap is strictly greater.
     */
    private static final int DELTA_TIME = 10 * 60;

    /**
     * Zero means no note has been appended yet, which forces a note before the next new message.
     */
    private long mNewestTimeNoteTime = 0;
    private boolean mTimeNoteEnable;
    private boolean mHistoryNoteEnable;

    public MessageListAdapterExt(boolean timeNoteEnable, boolean historyNoteEnable) {
        mTimeNoteEnable = timeNoteEnable;
        mHistoryNoteEnable = historyNoteEnable;
    }

    public void setMyUid(long myUid) {
        mMyUid = myUid;
    }

    public void removeAllMessages() {
        mNewestTimeNoteTime = 0;
        setData(new ArrayList<Message>());
    }

    public void addOldMessages(List<Message> messages) {
        if (messages == null || messages.size() == 0) {
            return;
        }
        List<Message> newList = new ArrayList<>();
        // Starts at zero for every batch, so the first message gets a note whenever its send time
        // exceeds 600. For send times 1000, 1500 and 1700, notes go before 1000 and 1700, since
        // 1500-1000 is 500 and 1700-1000 is 700.
        long lastTimeNoteTime = 0;
        for (Message message : messages) {
            long msgSendTime = message.getSendTime();
            if (mTimeNoteEnable) {
                boolean addDeltaTimeNote = msgSendTime - lastTimeNoteTime > DELTA_TIME;
                if (addDeltaTimeNote) {
                    lastTimeNoteTime = msgSendTime;
                    newList.add(MessageUtils.systemMessage(DateUtils.convertTimeToString(msgSendTime)));
                }
            }
            newList.add(message);
        }
        // The history note is appended after the whole batch, so it sits just below the old
        // messages, and only when the list was empty before this insert.
        if (mHistoryNoteEnable && getItemCount() == 0) newList.add(MessageUtils.systemMessage("以上是历史消息"));
        insert(0, newList);
    }

    public void addNewMessages(List<Message> messages) {
        if (messages == null || messages.size() == 0) {
            return;
        }
        List<Message> newList = new ArrayList<>();
        for (Message message : messages) {
            long msgSendTime = message.getSendTime();
            boolean addTimeNote = false;
            if (mTimeNoteEnable) {
                // For example, with a newest note at 1000, a message at 1500 gets no note, while
                // one at 1700 gets a note and moves the newest note time to 1700.
                boolean addDeltaTimeNote = mNewestTimeNoteTime == 0
                        || msgSendTime - mNewestTimeNoteTime > DELTA_TIME;
                addTimeNote = addDeltaTimeNote;
            }
            if (addTimeNote) {
                mNewestTimeNoteTime = msgSendTime;
                newList.add(MessageUtils.systemMessage(DateUtils.convertTimeToString(msgSendTime)));
            }
            newList.add(message);
        }
        insert(newList);
    }

    public void updateMessageStatus(Message message) {
        List<Message> list = getData();
        // Scanning from the end reaches the most recent match first, and the break means only one
        // row is updated even if several share a request sequence.
        for (int i = list.size() - 1; i >= 0; i--) {
            Message m = list.get(i);
            if (m.getReqSeq() == message.getReqSeq()) {
                m.setStatus(message.getStatus());
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void updateMessageRecall(Message message) {
        // Runs before the scan, so it happens even when no row matches.
        tryClosePreviewDialog(message);

        List<Message> list = getData();
        for (int i = list.size() - 1; i >= 0; i--) {
            Message m = list.get(i);
            if (m.getId() == message.getId()) {
                m.setRecall(message.isRecall());
                m.setRecallNickname(message.getRecallNickname());
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void updateContentProgress(Message message, long progressCurrent, long progressTotal) {
        List<Message> list = getData();
        // 只作用于ReqSeq一致的消息
        for (int i = list.size() - 1; i >= 0; i--) {
            Message m = list.get(i);
            if (m.getReqSeq() == message.getReqSeq()) {
                Content content = m.getContent();
                content.setLoadCurrent(progressCurrent);
                content.setLoadTotal(progressTotal);
                notifyItemChanged(i);
                break;
            }
        }
    }

}
