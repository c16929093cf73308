/*
 * Maps integer content-kind codes to constants through a static lookup table; MessageFactory reads
 * the code from msgAddType, and from gives null for unknown codes such as 5.
 */
package com.zaltenex.im.content;

import java.util.HashMap;
import java.util.Map;

public enum ContentType {
    DEFAULT(0),
    TEXT(1),
    IMAGE(2),
    ;

    private static final Map<Integer, ContentType> map = new HashMap<>();
    static {
        for (ContentType t : ContentType.values()) {
            map.put(t.value, t);
        }
    }

    private final int value;
    ContentType(int value) {
        this.value = value;
    }
    public int value() { return value; }
    public static ContentType from(int i) {
        return map.get(i);
    }
}
