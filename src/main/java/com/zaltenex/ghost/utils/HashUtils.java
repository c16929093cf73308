/*
 * Hashes a file's contents with MD5 by streaming 8 KB chunks, so a large file is never held in
 * memory whole.
 */
package com.zaltenex.ghost.utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class HashUtils {

    /**
     * Hex MD5 of a file's bytes, or null when the file cannot be read.
     */
    public static String fileToMD5(String filePath) {
        try (InputStream inputStream = new FileInputStream(filePath)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at end of file; testing > 0 also stops on a zero-length read.
            while ((length = inputStream.read(buffer)) > 0) {
                digest.update(buffer, 0, length);
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : digest.digest()) {
                // Two hex digits per byte, 32 characters for the 16-byte digest.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
