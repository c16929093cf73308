/*
 * An image message body fixed at construction, with source and thumbnail URIs plus width and
 * height, always reporting IMAGE as its type.
 */
package com.zaltenex.im.content;

public class ImageContent extends Content {
    private final String sourceUri;
    private final String thumbnailUri;
    private final int width;
    private final int height;

    /**
     * No argument is checked, so null URIs or zero sizes are stored as given.
     */
    public ImageContent(String sourceUri, String thumbnailUri, int width, int height) {
        this.sourceUri = sourceUri;
        this.thumbnailUri = thumbnailUri;
        this.width = width;
        this.height = height;
    }

    public String getSourceUri() {
        return sourceUri;
    }

    public String getThumbnailUri() {
        return thumbnailUri;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public ContentType getType() {
        return ContentType.IMAGE;
    }
}
