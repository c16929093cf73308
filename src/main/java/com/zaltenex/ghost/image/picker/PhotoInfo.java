/*
 * One photo in the picker: a file path fixed at construction and a mutable selection flag that
 * starts false.
 */
package com.zaltenex.ghost.image.picker;

public class PhotoInfo {
    private String path;
    private boolean selected;

    public PhotoInfo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
