/*
 * Maps integer conversation-type codes to constants; the codes run 0 to 2 and then 10 to 12, so
 * from returns null for gaps such as 3 as well as for any other unlisted value.
 */
package com.zaltenex.im.message;

import java.util.HashMap;
import java.util.Map;

public enum MessageType {
    UNKNOWN(0),
    P2P(1),
    GROUP(2),
    CUSTOMER_SERVICE(10),
    SYSTEM(11),
    ROOM(12),
    ;

    private static final Map<Integer, MessageType> map = new HashMap<>();
    static {
        for (MessageType t : MessageType.values()) {
            map.put(t.value, t);
        }
    }

    public final int value;
    MessageType(int value) {
        this.value = value;
    }
    public int value() { return value; }
    public static MessageType from(int i) {
        return map.get(i);
    }
}
