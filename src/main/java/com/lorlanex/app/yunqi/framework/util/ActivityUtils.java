package com.lorlanex.app.yunqi.framework.util;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class ActivityUtils {

    /**
     * Whether the activity is the one the user sees (resumed).
     */
    public static boolean isForeground(Activity activity) {
        return activity instanceof LifecycleOwner
                && ((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }
}
