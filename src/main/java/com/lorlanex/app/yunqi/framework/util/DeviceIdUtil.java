package com.lorlanex.app.yunqi.framework.util;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's ANDROID_ID; empty when the system has none.
 */
public class DeviceIdUtil {

    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }
}
