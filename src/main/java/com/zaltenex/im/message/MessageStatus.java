/*
 * Maps integer delivery-state codes to constants through a static lookup table; from returns null
 * for codes outside 0 to 2, and Message starts as SEND_FAIL.
 */
package com.zaltenex.im.message;

import java.util.HashMap;
import java.util.Map;

public enum MessageStatus {
    SENDING(0),
    SEND_FAIL(1),
    SEND_SUCCESS(2),
    ;

    private static final Map<Integer, MessageStatus> map = new HashMap<>();
    static {
        for (MessageStatus t : MessageStatus.values()) {
            map.put(t.value, t);
        }
    }

    public final int value;
    MessageStatus(int value) {
        this.value = value;
    }
    public int value() { return value; }
    public static MessageStatus from(int i) {
        return map.get(i);
    }
}
