// Stand-in for the Xiaomi push SDK MiPushClient (not served on Maven Central): registration hands out a per-install id and opens the device connection (MiPushChannel); every command result goes to the app's PushMessageReceiver as a broadcast.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The Xiaomi SDK gets the registration id from Xiaomi's push server, but this stub makes it on the
 * device as a random UUID kept in preferences.
 */
public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_COMMAND = "key_command";
    static final String EXTRA_MESSAGE = "key_message";
    private static final String PREFERENCES = "mipush";
    private static final String KEY_REG_ID = "reg_id";

    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("registerPush appId " + appId);
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            deliver(context, COMMAND_REGISTER, new ArrayList<String>(), 1);
            return;
        }
        SharedPreferences preferences = preferences(context);
        String regId = preferences.getString(KEY_REG_ID, null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_REG_ID, regId).apply();
        }
        MiPushChannel.open(context, regId);
        deliver(context, COMMAND_REGISTER, Arrays.asList(regId), 0);
    }

    public static void unregisterPush(Context context) {
        Logger.log("unregisterPush");
        MiPushChannel.close();
        preferences(context).edit().remove(KEY_REG_ID).apply();
    }

    public static void setUserAccount(Context context, String userAccount, String category) {
        deliverIfRegistered(context, "set-account", userAccount);
    }

    public static void subscribe(Context context, String topic, String category) {
        deliverIfRegistered(context, "subscribe-topic", topic);
    }

    public static void unsubscribe(Context context, String topic, String category) {
        deliverIfRegistered(context, "unsubscribe-topic", topic);
    }

    public static void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin,
                                     String category) {
        deliverIfRegistered(context, "accept-time",
                String.format(Locale.US, "%02d:%02d", startHour, startMin),
                String.format(Locale.US, "%02d:%02d", endHour, endMin));
    }

    private static void deliverIfRegistered(Context context, String command, String... arguments) {
        // Here the 0 or 1 result depends only on whether an id is stored, whereas the Xiaomi SDK
        // sends these requests to its server.
        boolean registered = preferences(context).contains(KEY_REG_ID);
        deliver(context, command, Arrays.asList(arguments), registered ? 0 : 1);
    }

    private static void deliver(Context context, String command, List<String> arguments, long resultCode) {
        MiPushCommandMessage message = new MiPushCommandMessage(command, new ArrayList<>(arguments), resultCode);
        Logger.log("command result " + message);
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_COMMAND, message);
        context.sendBroadcast(intent);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
