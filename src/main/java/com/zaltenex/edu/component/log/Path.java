/*
 * Builds log directory paths as named subfolders of one shared static root. setRootDir must run
 * first: until then rootDir is null, and every getter returns a string beginning with "null".
 */
package com.zaltenex.edu.component.log;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class Path {

    /**
     * Public and mutable, so a direct assignment bypasses setRootDir's set-once check.
     */
    public static String rootDir;

    public static String getEduDir() {
        return rootDir + File.separator + "edu";
    }

    public static String getSignallingDir() {
        return rootDir + File.separator + "signalling";
    }

    public static String getIMDir() {
        return rootDir + File.separator + "im";
    }

    public static String getWhiteboardDir() {
        return rootDir + File.separator + "whiteboard";
    }

    public static String getMetricsDir() {
        return rootDir + File.separator + "metrics";
    }

    public static String getMediaDir() {
        return rootDir + File.separator + "media";
    }

    public static String getRootDir() {
        return rootDir;
    }

    /**
     * Sets the root only while it is empty, to a livelog folder under the app cache dir, creating
     * it if missing. Later calls keep the first value, even with another Context.
     */
    public static void setRootDir(Context ctx) {
        if (TextUtils.isEmpty(rootDir)) {
            File dir = new File(ctx.getCacheDir(), "livelog");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            rootDir = dir.getAbsolutePath();
        }
    }
}
