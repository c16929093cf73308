package com.lorlanex.app.yunqi.framework.util;

/**
 * Drops a repeated tap: a tap within the interval after the last accepted one counts as a double
 * click.
 */
public class ClickUtil {
    private static final long DEFAULT_INTERVAL = 500;
    private static long sLastClickTime;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(DEFAULT_INTERVAL);
    }

    public static synchronized boolean isFastDoubleClick(long interval) {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime >= 0 && now - sLastClickTime < interval) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
