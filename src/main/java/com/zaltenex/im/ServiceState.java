/*
 * Three service states, each tied to an int code; a lookup map built once in the static block
 * turns codes back into states.
 */
package com.zaltenex.im;

import java.util.HashMap;
import java.util.Map;

public enum ServiceState {
    LOADING(0),
    SUCCESS(1),
    FAIL(2),
    ;

    private static final Map<Integer, ServiceState> map = new HashMap<>();
    static {
        for (ServiceState t : ServiceState.values()) {
            map.put(t.value, t);
        }
    }

    private final int value;
    ServiceState(int value) {
        this.value = value;
    }
    public int value() { return value; }
    /**
     * Returns null for any code other than 0, 1 or 2.
     */
    public static ServiceState from(int i) {
        return map.get(i);
    }
}
