/*
 * Plain bean for one play source. PlayerView plays the first entry marked select, or the first in
 * the list, and treats a non-empty url that does not start with http as a local file.
 */
package com.fenlato.ijkplay.bean;

/**
 * One play source of a lesson: a stream (definition) or a downloaded file.
 */
public class VideoijkBean {
    private int id;
    private boolean select;
    private String remarks;
    private String stream;
    private String url;

    public void setId(int id) {
        this.id = id;
    }

    /**
     * When several entries are selected, setPlaySource takes the earliest.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
