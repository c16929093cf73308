// Stand-in for the Xiaomi push SDK PushMessageReceiver (not served on Maven Central): receives the SDK's command results and pass-through messages (action com.xiaomi.mipush.RECEIVE_MESSAGE) and hands them to the callbacks.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // This stub never calls the notification-arrived and notification-clicked callbacks,
        // unlike the Xiaomi SDK, which calls them for notification messages.
        MiPushMessage pushMessage = (MiPushMessage) intent.getSerializableExtra(MiPushClient.EXTRA_MESSAGE);
        if (pushMessage != null) {
            onReceivePassThroughMessage(context, pushMessage);
            return;
        }
        MiPushCommandMessage message = (MiPushCommandMessage) intent.getSerializableExtra(MiPushClient.EXTRA_COMMAND);
        if (message == null) {
            return;
        }
        if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand())) {
            onReceiveRegisterResult(context, message);
        }
        onCommandResult(context, message);
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
