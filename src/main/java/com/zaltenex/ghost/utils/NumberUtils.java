/*
 * Number helpers: an integral-float test and lenient long parsing.
 */
package com.zaltenex.ghost.utils;

public class NumberUtils {

    public static boolean isInteger(float value) {
        return value == (int) value;
    }

    public static long toLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            // Malformed text such as "12a", or null, yields 0.
            return 0;
        }
    }
}
