/*
 * Holds a document list result: the records, each with id, title, hits, publish time, favourite id
 * and file URL, plus a total from the server.
 */
package com.lorlanex.app.yunqi.document.bean;

import java.util.List;

public class DocumentBean {
    private List<DocumentList> records;
    /**
     * Kept as delivered; nothing here ties it to the size of records.
     */
    private int total;

    public List<DocumentList> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public static class DocumentList {
        private String id;
        private String title;
        private int hits;
        /**
         * Passed to DateUtil.timestampToTimeForService and shown as yyyy-MM-dd.
         */
        private long publishedTime;
        private String favId;
        private String fileUrl;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getHits() {
            return hits;
        }

        public long getPublishedTime() {
            return publishedTime;
        }

        public String getFavId() {
            return favId;
        }

        /**
         * The document's file: a PDF, or a Word / HTML file the server turns into HTML.
         */
        public String getFileUrl() {
            return fileUrl;
        }
    }
}
