/*
 * Wraps a list of news items, each with id, title, source, thumbnail, numeric type and valid flag,
 * hit count and publish time. Every field is read-only, and publishedTime is a long whose unit is
 * not stated here.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

public class NewsBean {
    private List<NewsList> list;

    public List<NewsList> getList() {
        return list;
    }

    public static class NewsList {
        private String id;
        private String title;
        private String source;
        private String thumb;
        /**
         * type and valid are plain ints with no meanings defined in this class, so compare them
         * only against the values the producer uses.
         */
        private int type;
        private int valid;
        private int hits;
        private long publishedTime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getThumb() {
            return thumb;
        }

        public int getType() {
            return type;
        }

        public int getValid() {
            return valid;
        }

        public int getHits() {
            return hits;
        }

        public long getPublishedTime() {
            return publishedTime;
        }
    }
}
