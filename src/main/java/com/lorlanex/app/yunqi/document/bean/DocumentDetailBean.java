/*
 * Details of one document as DocumentPdfActivity shows them, including the file URL it downloads
 * and the collect state.
 */
package com.lorlanex.app.yunqi.document.bean;

public class DocumentDetailBean {
    private String id;
    private String title;
    private String source;
    private int hits;
    private long publishedTime;
    /**
     * When this is empty or null, DocumentPdfActivity skips the download.
     */
    private String fileUrl;
    /**
     * Compared against 1 only; 2 or any other value reads as not collected.
     */
    private int favStatus;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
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

    public String getFileUrl() {
        return fileUrl;
    }

    /**
     * 1 collected, 0 not.
     */
    public int getFavStatus() {
        return favStatus;
    }
}
