/*
 * Mutable holder of a view's width, height, top and left margin, used as layout targets and
 * animation endpoints. Both set methods overwrite values in place, so callers can reuse one
 * instance, and copying from another AppLayout keeps the two independent.
 */
package com.zaltenex.edu.app;

public class AppLayout {

    private int width;
    private int height;
    private int top;
    private int left;

    public AppLayout() {}

    public AppLayout(AppLayout point) {
        set(point);
    }

    public AppLayout(int width, int height, int top, int left) {
        set(width, height, top, left);
    }

    public void set(AppLayout point) {
        width = point.width;
        height = point.height;
        top = point.top;
        left = point.left;
    }

    public void set(int width, int height, int top, int left) {
        this.width = width;
        this.height = height;
        this.top = top;
        this.left = left;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getTop() {
        return top;
    }

    public int getLeft() {
        return left;
    }

    @Override
    public String toString() {
        // Formats the four values for logging.
        return String.format("width: %d, height: %d, top: %d, left: %d",
                width, height, top, left);
    }
}
