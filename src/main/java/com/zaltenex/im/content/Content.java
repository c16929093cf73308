package com.zaltenex.im.content;

/**
 * Body of a message; its type tells text from image.
 */
public abstract class Content {
    private ContentStatus status = ContentStatus.LOADING;

    public abstract ContentType getType();

    public ContentStatus getStatus() {
        return status;
    }

    public void setStatus(ContentStatus status) {
        this.status = status;
    }
}
