/*
 * Maps integer presence codes 1 to 4 to constants through a static table; from returns null for
 * any other code, including 0.
 */
package com.zaltenex.im.user;

import java.util.HashMap;
import java.util.Map;

public enum UserState {
    ONLINE(1),
    INVISIBLE(2),
    LEAVE(3),
    OFFLINE(4),
    ;

    private static final Map<Integer, UserState> map = new HashMap<>();
    static {
        for (UserState t : UserState.values()) {
            map.put(t.value, t);
        }
    }

    public final int value;
    UserState(int value) {
        this.value = value;
    }
    public int value() { return value; }
    public static UserState from(int i) {
        return map.get(i);
    }
}
