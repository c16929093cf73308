/*
 * Reads and writes typed values in one private preference file, which getSp() looks up through the
 * application context on every call. The generic string and boolean accessors take any key. The
 * download, video-logo and watermark accessors fix their key from PreferenceKeys and supply the
 * value returned before anything is stored.
 */
package com.lorlanex.app.yunqi.framework.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.framework.config.CloneAppConfig;
import com.lorlanex.app.yunqi.framework.config.PreferenceKeys;

/**
 * The app's one preference file, named by CloneAppConfig.getSpName(). Values are written with
 * apply(), so a read right after a write already sees the new value.
 */
public class SpUtils {

    /**
     * Runs on every access. The framework keeps one SharedPreferences instance per file name in
     * the process, so repeated lookups share the same in-memory values.
     */
    private static SharedPreferences getSp() {
        return YqApplication.getContext().getSharedPreferences(CloneAppConfig.getSpName(), Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply() writes to disk in the background and reports no failure, so a lost disk write
        // goes unnoticed by the caller.
        getSp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        getSp().edit().remove(key).apply();
    }

    /**
     * How many downloads run at once; 1 until DialogDownloadNum stores a choice.
     */
    public static int getDownloadNum() {
        return getSp().getInt(PreferenceKeys.PREF_DOWNLOAD_NUM_TOGETHER, 1);
    }

    public static void putDownloadNum(int num) {
        getSp().edit().putInt(PreferenceKeys.PREF_DOWNLOAD_NUM_TOGETHER, num).apply();
    }

    /**
     * Returns false until a value has been stored under this key.
     */
    public static boolean getDownloadInWifi() {
        return getSp().getBoolean(PreferenceKeys.PREF_DOWNLOAD_IN_WIFI, false);
    }

    public static String getVideoLogo() {
        // An empty string, not null, means no logo is stored. getWaterPic follows the same rule.
        return getSp().getString(PreferenceKeys.PREF_VIDEO_LOGO, "");
    }

    public static void putVideoLogo(String logo) {
        getSp().edit().putString(PreferenceKeys.PREF_VIDEO_LOGO, logo).apply();
    }

    public static int getVideoLogoPosition() {
        // Position 0 is the value returned before any position is saved.
        return getSp().getInt(PreferenceKeys.PREF_VIDEO_LOGO_POSITION, 0);
    }

    public static void putVideoLogoPosition(int position) {
        getSp().edit().putInt(PreferenceKeys.PREF_VIDEO_LOGO_POSITION, position).apply();
    }

    public static boolean getVideoLogoSetting() {
        return getSp().getBoolean(PreferenceKeys.PREF_VIDEO_LOGO_SETTING, false);
    }

    public static void putVideoLogoSetting(boolean open) {
        getSp().edit().putBoolean(PreferenceKeys.PREF_VIDEO_LOGO_SETTING, open).apply();
    }

    public static String getWaterPic() {
        return getSp().getString(PreferenceKeys.PREF_HOME_WATER_PIC, "");
    }

    public static void putWaterPic(String pic) {
        getSp().edit().putString(PreferenceKeys.PREF_HOME_WATER_PIC, pic).apply();
    }
}
