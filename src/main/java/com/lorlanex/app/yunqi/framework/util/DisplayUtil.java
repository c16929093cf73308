package com.lorlanex.app.yunqi.framework.util;

import android.content.res.Resources;

/**
 * Screen sizes from the system resources.
 */
public class DisplayUtil {

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Screen width in pixels. */
    public static int getRealWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
