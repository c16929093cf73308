package com.zaltenex.edu;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Classroom activities still open, so a new classroom can close one left over from before.
 */
public class CacheActivity {
    private static final List<Activity> sActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!sActivities.contains(activity)) {
            sActivities.add(activity);
        }
    }

    public static void finishActivity() {
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivities.clear();
    }

    public static void clearAll() {
        sActivities.clear();
    }
}
