// Stand-in for the ZenroDor push SDK ZenroDorClient (not served on Maven Central): the SDK's entry point, giving its handler and opening the app.
package com.zenrodor.core;

import android.app.Activity;
import android.content.Intent;

public class ZenroDorClient {
    private static final ZenroDorClient INSTANCE = new ZenroDorClient();
    private final ZenroDorHandler handler = new ZenroDorHandler();

    public static ZenroDorClient getInstance() {
        return INSTANCE;
    }

    public ZenroDorHandler getHandler() {
        return handler;
    }

    public void openApp(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
