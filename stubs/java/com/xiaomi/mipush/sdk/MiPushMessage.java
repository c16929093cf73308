// Stand-in for the Xiaomi push SDK MiPushMessage (not served on Maven Central): a pass-through message from the vendor's push server (arrives through MiPushChannel).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private String messageId;
    private String title;
    private String content;
    private final HashMap<String, String> extra = new HashMap<>();

    MiPushMessage(String messageId, String title, String content) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "messageId={" + messageId + "}, title={" + title + "}, content={" + content + "}, extra={" + extra + "}";
    }
}
