/*
 * Holds one page of messages: records holds the rows and may be null, which both message screens
 * treat as an empty page. MsgList is one row, whose isRead decides the adapter's unread dot.
 */
package com.lorlanex.app.yunqi.message.bean;

import java.util.List;

/**
 * A page of messages; MsgList is one message (system or enterprise).
 */
public class EnterpriseMsgBean {
    private List<MsgList> records;
    private int total;

    public List<MsgList> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public static class MsgList {
        /**
         * The id the detail screen searches for to find the message that was opened.
         */
        private String id;
        private String title;
        private String content;
        private String createTime;
        /** 1 read, 0 unread */
        private int isRead;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsRead() {
            return isRead;
        }
    }
}
