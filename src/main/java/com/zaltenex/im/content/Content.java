/*
 * Base for message bodies, carrying a load status that starts as LOADING and a current and total
 * progress pair that subclasses inherit.
 */
package com.zaltenex.im.content;

/**
 * Body of a message; its type tells text from image.
 */
public abstract class Content {
    private ContentStatus status = ContentStatus.LOADING;
    /**
     * Both progress counts start at zero, and no setter here checks that current stays at or below
     * total.
     */
    private long loadCurrent;
    private long loadTotal;

    public abstract ContentType getType();

    public ContentStatus getStatus() {
        return status;
    }

    public void setStatus(ContentStatus status) {
        this.status = status;
    }

    public long getLoadCurrent() {
        return loadCurrent;
    }

    public void setLoadCurrent(long loadCurrent) {
        this.loadCurrent = loadCurrent;
    }

    public long getLoadTotal() {
        return loadTotal;
    }

    public void setLoadTotal(long loadTotal) {
        this.loadTotal = loadTotal;
    }
}
