/*
 * Adapts the shared push client to Xiaomi's push service. Each account, unregister and topic call
 * first runs the base client's handling and then forwards the same arguments to the Xiaomi SDK.
 * Construction passes every setting straight to the base class.
 */
package com.lorlanex.android.push.mi;

import android.content.Context;

import com.edu.push.IPushClient;
import com.lorlanex.android.push.BasePushClient;
import com.lorlanex.android.push.HqPushLog;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.concurrent.ExecutorService;

public class MiPushClientImpl extends BasePushClient {
    public MiPushClientImpl(String appId, String deviceId, String appVer, String token,
                     IPushClient.KPUSH_WAY push_way, ExecutorService executor, String pushUrl) {
        super(appId, deviceId, appVer, token, push_way, executor, pushUrl);
    }

    @Override
    public void setUserAccount(Context context, final String account) {
        super.setUserAccount(context, account);
        HqPushLog.log("mi push set user account");
        MiPushClient.setUserAccount(context, account, null);
    }

    @Override
    public void unregisterPush(Context context) {
        super.unregisterPush(context);
        MiPushClient.unregisterPush(context);
    }

    @Override
    public void subscribe(Context context, String topic) {
        super.subscribe(context, topic);
        MiPushClient.subscribe(context, topic, null);
    }

    @Override
    public void unsubscribe(Context context, String topic) {
        super.unsubscribe(context, topic);
        MiPushClient.unsubscribe(context, topic, null);
    }

    @Override
    public void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin) {
        // Unlike the other overrides, this one makes no base-class call, so the time window goes
        // only to the SDK.
        MiPushClient.setAcceptTime(context, startHour, startMin, endHour, endMin, null);
    }
}
