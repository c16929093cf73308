package com.zaltenex.edu.module.assist;

/**
 * The live class web-chat (assist) info the server returns.
 */
public class AssistData {
    private String title;
    private String saleIconDescription;
    private String webchatQrcodeUrl;

    public String getTitle() {
        return title;
    }

    public String getSaleIconDescription() {
        return saleIconDescription;
    }

    public String getWebchatQrcodeUrl() {
        return webchatQrcodeUrl;
    }
}
