/*
 * Maps the integer load-state codes of message content to constants through a table filled once in
 * a static block, so from returns null for unlisted codes.
 */
package com.zaltenex.im.content;

import java.util.HashMap;
import java.util.Map;

public enum ContentStatus {
    LOADING(0),
    LOAD_FAIL(1),
    LOAD_SUCCESS(2),
    ;

    private static final Map<Integer, ContentStatus> map = new HashMap<>();
    static {
        for (ContentStatus t : ContentStatus.values()) {
            map.put(t.value, t);
        }
    }

    public final int value;
    ContentStatus(int value) {
        this.value = value;
    }
    public int value() { return value; }
    /**
     * Returns null rather than throwing for an unmapped code, e.g. 3.
     */
    public static ContentStatus from(int i) {
        return map.get(i);
    }
}
