package com.lorlanex.android.highavailable.log;

import android.util.Log;

/**
 * 日志. Lines go to the logger set by setLogger, or to logcat while none is set.
 */
public class HALog {
    private static HALogger sLogger;

    public static void setLogger(HALogger logger) {
        sLogger = logger;
    }

    public static void d(String tag, String msg) {
        if (sLogger != null) {
            sLogger.d(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sLogger != null) {
            sLogger.i(tag, msg);
        } else {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (sLogger != null) {
            sLogger.w(tag, msg);
        } else {
            Log.w(tag, msg);
        }
    }
}
