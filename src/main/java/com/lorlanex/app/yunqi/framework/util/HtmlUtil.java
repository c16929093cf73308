package com.lorlanex.app.yunqi.framework.util;

/**
 * Wraps an HTML body from the server into a page that fits the screen width.
 */
public class HtmlUtil {

    public static String getNewContent(String body) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img,video{max-width:100%;height:auto;}body{word-wrap:break-word;}</style></head><body>"
                + (body == null ? "" : body) + "</body></html>";
    }
}
