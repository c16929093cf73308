/*
 * Hashes text to a fixed-length MD5 hex string. If the platform lacks MD5, the checked exception
 * is rethrown as an unchecked IllegalStateException.
 */
package com.lorlanex.app.yunqi.framework.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * The MD5 of the UTF-8 text as 32 lowercase hex digits.
     */
    public static String stringToMd5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x pads each byte to two digits and prints a negative byte as unsigned, so -1
                // becomes "ff" and 10 becomes "0a".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
