package com.lorlanex.app.yunqi.framework;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the created and not yet destroyed activities, in creation order. BaseActivity registers
 * through addActivitie/removeActivitie, NewBaseActivity through addActivity/removeActivity.
 */
public class ActivitysManager {
    private static ActivitysManager sInstance;

    public List<Activity> activities = new ArrayList<>();

    public static synchronized ActivitysManager getInstance() {
        if (sInstance == null) {
            sInstance = new ActivitysManager();
        }
        return sInstance;
    }

    public void addActivitie(Activity activity) {
        addActivity(activity);
    }

    public void removeActivitie(Activity activity) {
        removeActivity(activity);
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every listed activity, which closes the app's screens.
     */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * Brings the app's task to the front.
     */
    public void setTopApp(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
        if (!tasks.isEmpty()) {
            tasks.get(0).moveToFront();
        }
    }
}
