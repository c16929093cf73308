/*
 * A page of collected news items. Each item carries its own id and a separate favId, the display
 * fields (title, thumb, source, hits and publish time), a type, and the video fields uploadFiles
 * and videoLength.
 */
package com.lorlanex.app.yunqi.my.bean;

import java.util.List;

/**
 * 收藏的资讯; type 0 is an article, otherwise a video (uploadFiles, videoLength in seconds)
 */
public class CollectNewsBean {
    /**
     * The items of this page; total is a separate count sent along with it.
     */
    private List<CollectNews> records;
    private int total;

    public List<CollectNews> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public static class CollectNews {
        private String id;
        private String favId;
        private String title;
        private String thumb;
        private String source;
        private int hits;
        /**
         * Kept as a long timestamp; callers format it for display.
         */
        private long publishedTime;
        private int type;
        private String uploadFiles;
        /**
         * In seconds, so 90 means 1 minute 30 seconds.
         */
        private int videoLength;
        private int valid;

        public String getId() {
            return id;
        }

        public String getFavId() {
            return favId;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getSource() {
            return source;
        }

        public int getHits() {
            return hits;
        }

        public long getPublishedTime() {
            return publishedTime;
        }

        public int getType() {
            return type;
        }

        public String getUploadFiles() {
            return uploadFiles;
        }

        public int getVideoLength() {
            return videoLength;
        }

        public int getValid() {
            return valid;
        }
    }
}
