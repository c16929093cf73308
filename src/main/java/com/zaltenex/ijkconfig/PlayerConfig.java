/*
 * Pairs each IjkConfig setting with its stored copy: every setter updates the in-memory value and
 * writes it to shared preferences so it survives restarts. The getters read only from preferences
 * through IjkConfigStore, so a value set directly on IjkConfig without storing it is not seen
 * here.
 */
package com.zaltenex.ijkconfig;

import android.content.Context;

import com.zaltenex.ijkconfig.model.Bool;

public class PlayerConfig {

    public static void setForceMediaCodec(Context context, Bool forceMediaCodec) {
        IjkConfig.setForceMediaCodec(forceMediaCodec);
        // The in-memory value takes effect at once, and the stored one is what init reads on the
        // next process start.
        IjkConfigStore.saveForceMediaCodec(context, forceMediaCodec);
    }

    public static Bool getForceMediaCodec(Context context) {
        return IjkConfigStore.getForceMediaCodec(context);
    }

    public static void setForceSoundTouch(Context context, Bool forceSoundTouch) {
        IjkConfig.setForceSoundTouch(forceSoundTouch);
        IjkConfigStore.saveForceSoundTouch(context, forceSoundTouch);
    }

    public static Bool getForceSoundTouch(Context context) {
        return IjkConfigStore.getForceSoundTouch(context);
    }

    public static void setUseHttps(Context context, boolean enable) {
        IjkConfig.setUseHttps(enable);
        IjkConfigStore.saveUseHttps(context, enable);
    }

    public static boolean getUseHttps(Context context) {
        return IjkConfigStore.getUseHttps(context);
    }

    public static void setUseHttpDns(Context context, boolean enable) {
        IjkConfig.setUseHttpDns(enable);
        IjkConfigStore.saveUseHttpDns(context, enable);
    }

    public static boolean getUseHttpDns(Context context) {
        return IjkConfigStore.getUseHttpDns(context);
    }
}
