package com.lorlanex.app.yunqi.framework.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Decodes the picture file at path, or returns null when it cannot be read.
     */
    public static Bitmap readBitmapFromFileDescriptor(String path) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeFileDescriptor(in.getFD());
        } catch (IOException e) {
            return null;
        }
    }
}
