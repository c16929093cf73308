/*
 * Copies raw resources into files or byte arrays through one shared 8 KB copy loop, and splits
 * file names into base name and extension.
 */
package com.zaltenex.ghost.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static boolean copyRes(Context context, int resId, String path) {
        // try-with-resources closes both streams even if the copy fails; on IOException the trace
        // is printed and false returned, possibly leaving a partial file at path.
        try (InputStream in = context.getResources().openRawResource(resId);
             OutputStream out = new FileOutputStream(path)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static byte[] readRawFile(Context context, int resId) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure yields null, not an empty array.
            return null;
        }
    }

    public static String getFileName(String path) {
        return new File(path).getName();
    }

    /**
     * Returns {name, ext} of the file at path, or null when the name has no extension.
     */
    public static String[] getFileNameAndExtFromPath(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        // A dot at index 0 (".gitignore") or at the end ("a.") gives null; "a.tar.gz" splits at
        // the last dot into {"a.tar", "gz"}.
        if (dot <= 0 || dot == name.length() - 1) {
            return null;
        }
        return new String[]{name.substring(0, dot), name.substring(dot + 1)};
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
