package com.lorlanex.app.yunqi.course.bean;

/**
 * A downloadable lesson file of a course; download and selected are the choice screen's own state.
 */
public class CourseDownloadBean {
    private String id;
    private String name;
    private int size;
    private String url;
    private boolean download;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
