/*
 * Holds one news article for display: title, source, body, an uploadFiles string, publish time,
 * hit count, the user's like and favourite flags, and the like total. Only likingNum has a setter,
 * so the count can be adjusted locally while the liking flag stays as received.
 */
package com.lorlanex.app.yunqi.home.bean;

public class NewsDetailBean {
    private String title;
    private String source;
    private String body;
    private String uploadFiles;
    private long publishedTime;
    private int hits;
    private int liking;
    private int likingNum;
    private int favStatus;
    private int valid;

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getBody() {
        return body;
    }

    public String getUploadFiles() {
        return uploadFiles;
    }

    public long getPublishedTime() {
        return publishedTime;
    }

    public int getHits() {
        return hits;
    }

    public int getLiking() {
        return liking;
    }

    public int getLikingNum() {
        return likingNum;
    }

    /**
     * Changing the count here does not touch liking. A caller that updates the total must track
     * the flag itself to keep the two consistent.
     */
    public void setLikingNum(int likingNum) {
        this.likingNum = likingNum;
    }

    public int getFavStatus() {
        return favStatus;
    }

    public int getValid() {
        return valid;
    }
}
