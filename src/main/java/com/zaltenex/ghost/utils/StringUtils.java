/*
 * Treats a null string the same as an empty one.
 */
package com.zaltenex.ghost.utils;

public class StringUtils {

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
