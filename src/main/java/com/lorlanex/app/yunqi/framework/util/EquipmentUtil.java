package com.lorlanex.app.yunqi.framework.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * App version and device model, sent with push registration and live-room logins.
 */
public class EquipmentUtil {

    /**
     * The app's versionName, or "" when the package can't be read.
     */
    public static String getVersion(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getSystemDevice() {
        return Build.MODEL;
    }
}
