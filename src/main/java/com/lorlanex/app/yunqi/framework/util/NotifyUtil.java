/*
 * Posts a local notification for each push message and can clear them all. sendNotification
 * creates the channel on Android 8 and later, builds a broadcast intent that only this package
 * receives, and uses one id from a counter on the shared instance for both the PendingIntent and
 * the notification. Because each message gets its own id, each one shows separately and keeps its
 * own tap text.
 */
package com.lorlanex.app.yunqi.framework.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.push.NotificationClickReceiver;

import java.util.Map;

/**
 * Local notifications for push messages. A tap broadcasts NotificationClickReceiver.noticeClick
 * with the text as extra "content". Java reaches the instance through getInstance(), Kotlin
 * through instance.
 */
public class NotifyUtil {

    public static final NotifyUtil instance = new NotifyUtil();

    /**
     * Counter starts at 0 and is raised before each post, so the first notification id is 1;
     * cancelAllNotification does not reset it.
     */
    private int mNotifyId;

    public static NotifyUtil getInstance() {
        return instance;
    }

    /**
     * data holds "channel" (the channel id) and "content" (the text shown).
     */
    public void sendNotification(Context context, Map<String, String> data) {
        String channel = data.get("channel");
        String content = data.get("content");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is also used as its visible name. Calling this again with an id that
            // already exists does not create a second channel.
            manager.createNotificationChannel(new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(NotificationClickReceiver.noticeClick)
                .setPackage(context.getPackageName())
                .putExtra("content", content);
        // A distinct request code per message matters because PendingIntents match on the intent
        // without its extras. With a shared code, FLAG_UPDATE_CURRENT would overwrite the
        // "content" of an earlier notification that is still showing.
        mNotifyId++;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, mNotifyId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channel) : new Notification.Builder(context);
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(mNotifyId, builder.build());
    }

    public void cancelAllNotification() {
        // Uses the application context, so callers need no context of their own.
        NotificationManager manager = (NotificationManager) YqApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
