/*
 * A text message body holding one fixed string and always reporting TEXT as its type.
 */
package com.zaltenex.im.content;

public class TextContent extends Content {
    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public ContentType getType() {
        return ContentType.TEXT;
    }
}
