/*
 * Holds the process-wide player settings in static fields and loads them once through init. init
 * copies the four flags from shared preferences via IjkConfigStore, then takes an options set from
 * the local cache file and the bundled asset, keeping whichever has the strictly higher version.
 * The getters return whatever the static fields hold at call time, so callers that read before
 * init see the field initialisers. PlayerConfig writes through the setters here and also persists
 * the same value, while each init call starts a thread that logs two HTTP responses.
 */
package com.zaltenex.ijkconfig;

import android.content.Context;

import com.zaltenex.ijkconfig.model.Bool;
import com.zaltenex.ijkconfig.model.Option;
import com.zaltenex.ijkconfig.model.Options;
import com.zaltenex.ijkconfig.network.HttpGet;

import java.util.List;

import tv.danmaku.ijk.media.player.pragma.DebugLog;

public class IjkConfig {
    private static final String TAG = "IjkConfig";
    /**
     * Set inside the lock before loading starts, so only the first init call reads from storage.
     */
    private static boolean sInited = false;
    private static final Object sInitLock = new Object();
    /**
     * Stays NONE until init loads the stored value, and setForceMediaCodec changes it only in
     * memory.
     */
    private static Bool sForceMediaCodec = Bool.NONE;
    private static Bool sForceSoundTouch = Bool.NONE;
    private static boolean sUseHttps = false;
    private static boolean sUseHttpDns = false;
    /**
     * Starts as an empty Options, so a loaded set replaces it only when its version is strictly
     * greater than this one's.
     */
    private static Options sOptions = new Options();

    public static Bool getForceMediaCodec() {
        return sForceMediaCodec;
    }

    public static void setForceMediaCodec(Bool forceMediaCodec) {
        sForceMediaCodec = forceMediaCodec;
    }

    public static Bool getForceSoundTouch() {
        return sForceSoundTouch;
    }

    public static void setForceSoundTouch(Bool forceSoundTouch) {
        sForceSoundTouch = forceSoundTouch;
    }

    public static boolean isUseHttps() {
        return sUseHttps;
    }

    public static void setUseHttps(boolean enable) {
        sUseHttps = enable;
    }

    public static boolean isUseHttpDns() {
        return sUseHttpDns;
    }

    public static void setUseHttpDns(boolean useHttpDns) {
        sUseHttpDns = useHttpDns;
    }

    /**
     * Returns the list held by the current Options object, and setOptions or an init load swaps in
     * a different object.
     */
    public static List<Option> getOptions() {
        return sOptions.getOptions();
    }

    public static void setOptions(Options options) {
        sOptions = options;
    }

    public static void init(Context context) {
        // The lock makes concurrent first calls load only once; the log line below runs on every
        // call and shows the values then in effect.
        synchronized (sInitLock) {
            if (!sInited) {
                sInited = true;
                DebugLog.i(TAG, "init");
                initUserConfigFromLocal(context);
                // Local file first, then asset file; the higher version wins
                initOptionsFromLocal(context);
                // Replacement needs a strictly higher version, so on a tie the local file's set
                // stays: with local version 5, an asset at version 5 keeps local, and an asset at
                // 6 replaces it.
                initOptionsFromAsset(context);
            } else {
                DebugLog.i(TAG, "already init");
            }
            DebugLog.i(TAG, "ForceMediaCodec: " + getForceMediaCodec().value() + ", ForceSoundTouch: " + getForceSoundTouch().value()
                    + ", UseHttps: " + isUseHttps() + ", UseHttpDns: " + isUseHttpDns());
        }

        // Logs IP and HTTPDNS lookup info in the background
        new Thread() {
            @Override
            public void run() {
                // Runs for every init call, not just the first, since it sits outside the lock and
                // the sInited check; a failure of either request is only printed and does not
                // touch the loaded config.
                try {
                    HttpGet httpGet = new HttpGet("http://pv.sohu.com/cityjson?ie=utf-8");
                    DebugLog.i(TAG, "ip info: " + httpGet.connect());

                    HttpGet httpdns = new HttpGet("http://119.29.29.29/d?dn=video.cdn.example&ttl=1");
                    DebugLog.i(TAG, "httpdns info: " + httpdns.connect());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Reads all four flags from the default shared preferences, using the IjkConfigStore defaults
     * for keys that were never written.
     */
    private static void initUserConfigFromLocal(Context context) {
        sForceMediaCodec = IjkConfigStore.getForceMediaCodec(context);
        sForceSoundTouch = IjkConfigStore.getForceSoundTouch(context);
        sUseHttps = IjkConfigStore.getUseHttps(context);
        sUseHttpDns = IjkConfigStore.getUseHttpDns(context);
    }

    private static void initOptionsFromLocal(Context context) {
        try {
            DebugLog.i(TAG, "read options from local file");
            Options options = IjkConfigStore.getOptionsFromLocal(context);
            DebugLog.ifmt(TAG, "cur version: %d, got version: %d", sOptions.getVersion(), options.getVersion());
            // A missing local file yields a fresh Options, which competes by version like any
            // other; a read or parse failure is caught below and leaves sOptions unchanged.
            if (sOptions.getVersion() < options.getVersion()) {
                sOptions = options;
            }
        } catch (Exception e) {
            DebugLog.i(TAG, "read options error: " + e.getMessage());
        }
    }

    private static void initOptionsFromAsset(Context context) {
        try {
            DebugLog.i(TAG, "read options from asset file");
            Options options = IjkConfigStore.getOptionsFromAsset(context);
            DebugLog.ifmt(TAG, "cur version: %d, got version: %d", sOptions.getVersion(), options.getVersion());
            if (sOptions.getVersion() < options.getVersion()) {
                sOptions = options;
            }
        } catch (Exception e) {
            DebugLog.i(TAG, "read options error: " + e.getMessage());
        }
    }
}
