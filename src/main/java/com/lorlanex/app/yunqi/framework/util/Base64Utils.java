/*
 * Converts between Bitmaps, strings and Base64 text. The Bitmap is encoded as a JPEG at quality 30
 * before Base64 encoding, so a round trip gives back a smaller, lossy image rather than the
 * original pixels.
 */
package com.lorlanex.app.yunqi.framework.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Base64Utils {

    /**
     * Bitmap转换base64字符串
     */
    public static String bitmapToBase64(Bitmap map) {
        ByteArrayOutputStream outputStream = null;
        Bitmap bitmap = map;
        if (bitmap == null)
            return null;
        String result = null;
        try {
            outputStream = new ByteArrayOutputStream();
            // JPEG at quality 30 trades image quality for a shorter Base64 string.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, outputStream);
            outputStream.flush();
            outputStream.close();

            byte[] bytes = outputStream.toByteArray();
            // Base64.DEFAULT inserts line breaks into long output; base64ToBitmap decodes with the
            // same flag.
            result = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Stays null when the input bitmap is null or an IOException occurred.
        return result;
    }

    /***
     * base64====>Bitmap
     */
    public static Bitmap base64ToBitmap(String iconBase64) {
        byte[] bitmapArray;
        bitmapArray = Base64.decode(iconBase64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        return bitmap;
    }

    public static String base64ToString(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        try {
            // The decoded bytes are read with the platform default charset.
            return new String(Base64.decode(source, Base64.DEFAULT));
        } catch (Exception e) {
            // Invalid Base64 input gives an empty string, the same result as empty input.
            return "";
        }
    }
}
