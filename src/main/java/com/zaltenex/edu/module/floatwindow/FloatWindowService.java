/*
 * Service that is only started, never bound, since onBind returns null. A start command with the
 * stop action stops the service. A start command with the service-type action stores the
 * EduLauncher passed in the intent. It asks the system not to recreate it after it is killed.
 */
package com.zaltenex.edu.module.floatwindow;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zaltenex.edu.EduLauncher;

public class FloatWindowService extends Service {
    public static final String ACTION_SERVICE_TYPE = "action_service_type";
    public static final String ACTION_STOP_SERVICE_TYPE = "action_stop_service_type";

    private EduLauncher mLauncher;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_STOP_SERVICE_TYPE.equals(intent.getAction())) {
            stopSelf();
        } else if (intent != null && ACTION_SERVICE_TYPE.equals(intent.getAction())) {
            // Reads the launcher serialized under EduLauncher.KEY_LAUNCHER and casts it; an absent
            // extra yields null.
            mLauncher = (EduLauncher) intent.getSerializableExtra(EduLauncher.KEY_LAUNCHER);
        }
        return START_NOT_STICKY;
    }
}
