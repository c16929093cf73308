/*
 * Opens the system screen where the user grants this app permission to draw overlay windows,
 * addressed to this app's own package.
 */
package com.zaltenex.edu.module.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class FloatWindowParamManager {

    public static void tryJumpToPermissionPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        // The context may not be an Activity, so a new task is needed to start the screen; any
        // failure to start is caught and only printed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
