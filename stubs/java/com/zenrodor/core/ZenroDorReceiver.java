// Stand-in for the ZenroDor push SDK ZenroDorReceiver (not served on Maven Central): told of registrations and notification clicks; by default a click opens the app.
package com.zenrodor.core;

import android.content.Context;
import android.content.Intent;

public class ZenroDorReceiver {

    public void onRegisterSucceed(Context context, ZenroDorPlatform zenroDorPlatform) {
    }

    public void onNotificationMessageClicked(Context context, ZenroDorMessage message) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
