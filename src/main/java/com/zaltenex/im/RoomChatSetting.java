/*
 * Stores a room's chat rules in mutable fields filled through setters. Only disabledDiscuss can be
 * read back; the send interval, maximum message length, ban flag and ban expiry time have setters
 * but no getters here.
 */
package com.zaltenex.im;

/**
 * The room's chat rules as the IM server reports them.
 */
public class RoomChatSetting {
    private boolean disabledDiscuss;
    private long sendMsgInterval;
    private long maxMsgLength;
    private boolean banned;
    private long banExpTime;

    public boolean isDisabledDiscuss() {
        return disabledDiscuss;
    }

    public void setDisabledDiscuss(boolean disabledDiscuss) {
        this.disabledDiscuss = disabledDiscuss;
    }

    public void setSendMsgInterval(long sendMsgInterval) {
        this.sendMsgInterval = sendMsgInterval;
    }

    public void setMaxMsgLength(long maxMsgLength) {
        this.maxMsgLength = maxMsgLength;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    public void setBanExpTime(long banExpTime) {
        this.banExpTime = banExpTime;
    }
}
