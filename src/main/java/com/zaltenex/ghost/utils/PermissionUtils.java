/*
 * Runtime permission and overlay checks; both checks call API 23 methods, so callers gate them on
 * checkPermissionSupport.
 */
package com.zaltenex.ghost.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

public class PermissionUtils {

    public static boolean checkPermissionSupport(Context context) {
        // API 23 (M) is where runtime permissions and overlay checks begin.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkFloatPermissions(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
