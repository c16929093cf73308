/*
 * Reports whether the OS is API 26 (O) or newer.
 */
package com.zaltenex.ghost.utils;

import android.os.Build;

public class RomUtils {

    public static boolean isPipVersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
