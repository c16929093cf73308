/*
 * Static logging facade over the native whiteboard library. init takes the log folder and unInit
 * tears the native logger down, while the four level methods pass tag and message straight
 * through.
 */
package com.zaltenex.whiteboard;

public class HqwxLog {
    static {
        // A failed load is only printed, so later calls to any native method here would throw
        // UnsatisfiedLinkError.
        try {
            System.loadLibrary("hqwxwhiteboard");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    /**
     * Log初始化
     */
    public static void init(String logDir) {
        // The folder is passed on as given, with no check here.
        nativeInit(logDir);
    }

    /**
     * Log反初始化
     */
    public static void unInit() {
        nativeUninit();
    }

    public static void i(String tag, String msg) {
        nativeI(tag, msg);
    }

    public static void w(String tag, String msg) {
        nativeW(tag, msg);
    }

    public static void d(String tag, String msg) {
        nativeD(tag, msg);
    }

    public static void e(String tag, String msg) {
        nativeE(tag, msg);
    }

    private static native void nativeInit(String logDir);

    private static native void nativeUninit();

    private static native void nativeI(String tag, String msg);

    private static native void nativeW(String tag, String msg);

    private static native void nativeD(String tag, String msg);

    private static native void nativeE(String tag, String msg);
}
