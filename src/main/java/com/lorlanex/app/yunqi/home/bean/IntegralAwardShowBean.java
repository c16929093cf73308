package com.lorlanex.app.yunqi.home.bean;

/**
 * A text page (points reward rules or the user handbook) with an optional attached file.
 */
public class IntegralAwardShowBean {
    private String title;
    private String content;
    private String fileUrl;
    private String fileName;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileName() {
        return fileName;
    }
}
