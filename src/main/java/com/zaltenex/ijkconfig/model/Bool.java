package com.zaltenex.ijkconfig.model;

/**
 * A switch that may be left unset: NONE leaves the player's own default, TRUE and FALSE force it.
 * Each constant carries the int it is stored as.
 */
public enum Bool {
    NONE(-1), FALSE(0), TRUE(1);

    private final int value;

    Bool(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static Bool of(int value) {
        for (Bool bool : Bool.values()) {
            if (bool.value() == value) {
                return bool;
            }
        }

        throw new IllegalArgumentException(Bool.class.getName() + " invalid value: " + value);
    }
}
