/*
 * Image share payload holding a file path; getType always reports Image.
 */
package com.zaltenex.ghost.thirdsdk.wechat;

public class WxShareMediaImage extends WxShareMedia {
    private String path;

    public WxShareMediaImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public Type getType() {
        return Type.Image;
    }
}
