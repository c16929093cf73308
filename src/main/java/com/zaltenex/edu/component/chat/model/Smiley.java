package com.zaltenex.edu.component.chat.model;

/**
 * One entry built from a face element of lc_smileys.xml; smilTag is the key SmileysUtils looks
 * smileys up by.
 */
public class Smiley {
    private int resId;
    private String smilTag;
    private String resFileName;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getSmilTag() {
        return smilTag;
    }

    public void setSmilTag(String smilTag) {
        this.smilTag = smilTag;
    }

    public String getResFileName() {
        return resFileName;
    }

    public void setResFileName(String resFileName) {
        this.resFileName = resFileName;
    }
}
