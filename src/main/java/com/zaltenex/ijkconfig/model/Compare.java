/*
 * Maps the sign strings "-", "" and "+" to three comparison constants; of() finds a constant by
 * exact string match.
 */
package com.zaltenex.ijkconfig.model;

public enum  Compare {
    LESS("-"), EQUAL(""), MORE("+");

    private final String value;

    Compare(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return "" + value;
    }

    public static Compare of(String value) {
        for (Compare compare : Compare.values()) {
            if (compare.value().equals(value)) {
                return compare;
            }
        }

        // A null, or any other string such as "=", ends here; of() has no fallback constant.
        throw new IllegalArgumentException(Compare.class.getName() + " invalid value: " + value);
    }
}
