/*
 * Pairs the user's own comment with a paged list of all comments, both using the same CommentItem
 * shape.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * A class's comments: the user's own comment (null while none) and a page of all comments.
 */
public class ClassCommentBean {
    /**
     * Stays null while the user has written no comment; check it before reading.
     */
    private CommentItem myReview;
    private ReviewList reviewList;

    public CommentItem getMyReview() {
        return myReview;
    }

    public ReviewList getReviewList() {
        return reviewList;
    }

    public static class ReviewList {
        /**
         * Total page count of the comment list; 0 if absent.
         */
        private int pages;
        private List<CommentItem> records;

        public int getPages() {
            return pages;
        }

        public List<CommentItem> getRecords() {
            return records;
        }
    }

    public static class CommentItem {
        private String realName;
        private String mediumAvator;
        /**
         * rating is a float, so fractional ratings such as 4.5 survive.
         */
        private float rating;
        private String content;
        private String createTime;

        public String getRealName() {
            return realName;
        }

        public String getMediumAvator() {
            return mediumAvator;
        }

        public float getRating() {
            return rating;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
