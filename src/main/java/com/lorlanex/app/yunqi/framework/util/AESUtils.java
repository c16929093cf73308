/*
 * Encrypts text with AES and returns the result as a hex string.
 */
package com.lorlanex.app.yunqi.framework.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    /**
     * AES/ECB/PKCS5Padding of the UTF-8 text under the UTF-8 key (16, 24 or 32 bytes), as lowercase
     * hex digits.
     */
    public static String encryptHex(String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        // PKCS5 padding always adds at least one byte up to the next multiple of 16, so 5 bytes of
        // text become 16 bytes and 16 bytes become 32.
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : encrypted) {
            // %02x on a byte prints it as unsigned two-digit hex, e.g. -1 gives "ff", so the
            // result is twice as long as the ciphertext.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
