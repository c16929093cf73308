/*
 * Plain data holder for one sticker; the XML parser in StickersUtils fills it, and the grid
 * adapter and the tag lookups read it.
 */
package com.zaltenex.edu.module.textinput.expression.sticker;

public class Sticker {
    /**
     * sticker res
     */
    private int resId;
    /**
     * sticker thumbnail res
     */
    private int thumbnailResId;
    /**
     * sticker smile tag
     */
    private String smilTag;
    /**
     * sticker res file name
     */
    private String resFileName;

    /**
     * Drawable id the parser resolves by name; it is 0 when no drawable of that name exists, and
     * the tag lookups then pass over the sticker.
     */
    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * Used as the key of StickersUtils' tag map; the text patterns can find only tags made of "/{"
     * followed by two to four characters.
     */
    public String getSmilTag() {
        return smilTag;
    }

    public void setSmilTag(String smilTag) {
        this.smilTag = smilTag;
    }

    /**
     * A tag lookup accepts this sticker only when this is non-empty; the parser stores the file
     * attribute with its extension kept.
     */
    public String getResFileName() {
        return resFileName;
    }

    public void setResFileName(String resFileName) {
        this.resFileName = resFileName;
    }

    /**
     * The grid adapter shows this thumbnail whenever it is non-zero and otherwise falls back to
     * resId.
     */
    public int getThumbnailResId() {
        return thumbnailResId;
    }

    public void setThumbnailResId(int thumbnailResId) {
        this.thumbnailResId = thumbnailResId;
    }

    @Override
    public String toString() {
        return "Sticker{" +
                "resId=" + resId +
                ", thumbnailResId=" + thumbnailResId +
                ", smilTag='" + smilTag + '\'' +
                ", resFileName='" + resFileName + '\'' +
                '}';
    }
}
