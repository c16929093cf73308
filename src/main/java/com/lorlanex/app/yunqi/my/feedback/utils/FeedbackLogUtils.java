package com.lorlanex.app.yunqi.my.feedback.utils;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackLogUtils {

    /**
     * The app's log files: the push logs under log/ in the external files dir and the crash logs under log/ in the
     * (external, else internal) cache dir.
     */
    public static List<File> getLogFiles(Context context) {
        List<File> files = new ArrayList<>();
        collect(new File(context.getExternalFilesDir(null), "log"), files);
        File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        collect(new File(cache, "log"), files);
        return files;
    }

    private static void collect(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else {
                files.add(child);
            }
        }
    }
}
