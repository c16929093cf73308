// Stand-in for the ZenroDor push SDK ZenroDorMessage (not served on Maven Central): one push message of any vendor platform.
package com.zenrodor.core;

public class ZenroDorMessage {
    private String msgId;
    private String title;
    private String description;
    private String payload;
    private String platform;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    @Override
    public String toString() {
        return "ZenroDorMessage{msgId=" + msgId + ", title=" + title + ", description=" + description
                + ", payload=" + payload + ", platform=" + platform + "}";
    }
}
