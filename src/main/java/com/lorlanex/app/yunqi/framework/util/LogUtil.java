package com.lorlanex.app.yunqi.framework.util;

import android.util.Log;

/**
 * Debug log that prints only while LEVEL is true (YqApplication turns it on).
 */
public class LogUtil {
    private static final String TAG = "yunqi";

    public static boolean LEVEL = false;

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (LEVEL) {
            Log.d(tag, msg);
        }
    }

    public static void printStackTrace(Throwable throwable) {
        if (LEVEL) {
            Log.e(TAG, "", throwable);
        }
    }
}
