package com.lorlanex.app.yunqi.framework.event;

/**
 * A phone number was bound; phone is the new number.
 */
public class BindPhoneEvent {
    public String phone;

    public BindPhoneEvent(String phone) {
        this.phone = phone;
    }
}
