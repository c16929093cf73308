/*
 * Process-wide singleton that reads push settings from the app manifest meta-data, registers the
 * device with the MiPush SDK, and later builds the IPushClient used for server calls. registerPush
 * must run before createPushClient, because the client is built from the device id, app version,
 * endpoint, app id and executor that registerPush stores. It also routes logging from the MiPush
 * SDK and from the library Trace facility into HqPushLog. The hw branch is never taken, because
 * isHwDevice returns false.
 */
package com.lorlanex.android.push;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.edu.common.ILogger;
import com.edu.common.Trace;
import com.lorlanex.android.push.mi.MiPushClientImpl;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.concurrent.ExecutorService;

public class HqPushManager {
    private static HqPushManager sManager;

    private String mDeviceId;
    private String mAppVersion;
    private String mPushUrl;
    private ExecutorService mExecutorService;

    private IPushMessageHandleListener mListeners;
    private String mBAppId;

    private IPushClient mPushClient;

    /**
     * Lazily creates the instance; the lock is taken only while it is null, and the inner check
     * stops two threads that both saw null from each creating one.
     */
    public static HqPushManager getInstance() {
        if (sManager == null) {
            synchronized (HqPushManager.class) {
                if (sManager == null) {
                    sManager = new HqPushManager();
                }
            }
        }

        return sManager;
    }

    private HqPushManager() {

    }

    public void setListeners(IPushMessageHandleListener listeners) {
        mListeners = listeners;
    }

    public IPushMessageHandleListener getListeners() {
        return mListeners;
    }

    public IPushClient getPushClient() {
        return mPushClient;
    }

    public void registerPush(Application application, String deviceId, String appVer, String bAppId,
                                           ExecutorService executorService) {
        mBAppId = bAppId;

        try {
            PackageManager pm = application.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;

            // A missing push.url is only logged; the null or empty value is still passed to the
            // client that createPushClient builds.
            mPushUrl = metaData.getString("push.url");

            if (TextUtils.isEmpty(mPushUrl)) {
                HqPushLog.log("push.url not config!");
            } else {
                HqPushLog.log("push.url: " + mPushUrl);
            }

            mDeviceId = deviceId;
            mAppVersion = appVer;

            // isHwDevice returns false, so the MiPush branch below is the one that runs.
            if (isHwDevice()) {
                String pushAppId = metaData.getString("com.huawei.hms.client.appid");
                if (TextUtils.isEmpty(pushAppId)) {
                    HqPushLog.log("config appid first!", new Exception("hw appid not found"));
                    // A return inside the try leaves registerPush entirely, so the Trace logger
                    // and mExecutorService below stay unset. A client built afterwards then gets a
                    // null executor, and its operations do nothing.
                    return;
                }

                // begin to register hw device;
                registerHwPush(application);
            } else {
                String pushAppId = metaData.getString("mi.push.appid");
                if (TextUtils.isEmpty(pushAppId)) {
                    HqPushLog.log("config appid first!", new Exception("mi appid not found"));
                    return;
                }
                // The value must contain exactly one '=' with text after it. For "id=12345" the
                // split gives ["id", "12345"] and "12345" is used; "id=" splits to ["id"] and is
                // rejected.
                String[] arr = pushAppId.split("=");
                if (arr.length != 2) {
                    HqPushLog.log("config appid first!", new Exception("mi appid not found"));
                    return;
                }
                pushAppId = arr[1];
                String appKey = metaData.getString("mi.push.appkey");
                if (TextUtils.isEmpty(appKey)) {
                    HqPushLog.log("config appkey first!", new Exception("mi appkey not found"));
                    return;
                }
                // The app key follows the same rule as the app id: only the part after the single
                // '=' is passed to MiPushClient.
                arr = appKey.split("=");
                if (arr.length != 2) {
                    HqPushLog.log("config appkey first!", new Exception("mi appkey not found"));
                    return;
                }
                appKey = arr[1];
                // begin to register mi device;
                registerMiPush(application, pushAppId, appKey);
            }
        } catch (PackageManager.NameNotFoundException e) {
            HqPushLog.log("package not not found", e);
        }

        // Library trace output is prefixed with its level; a level 2 message "x" is logged as
        // "[pushsdk][2]: x".
        Trace.loger = new ILogger() {
            @Override
            public void print(int level, String message) {
                HqPushLog.log("[pushsdk][" + level + "]: " + message);
            }
        };

        Trace.setLevel(2);

        // Stored last, so it is set only when the method gets past every early return or the
        // package lookup fails.
        mExecutorService = executorService;
    }

    private void registerMiPush(Context context, String appId, String appKey) {
        // register push;
        HqPushLog.log("register mi push");

        // MiPush SDK output is forwarded to HqPushLog unchanged; the tags it supplies are ignored.
        Logger.setLogger(context, new LoggerInterface() {
            @Override
            public void setTag(String tag) {
            }

            @Override
            public void log(String content, Throwable t) {
                HqPushLog.log(content, t);
            }

            @Override
            public void log(String content) {
                HqPushLog.log(content);
            }
        });

        MiPushClient.registerPush(context, appId, appKey);
    }

    /**
     * Fixed at false, so registerPush never takes the hw branch.
     */
    private static boolean isHwDevice() {
        return false;
    }

    /**
     * Only logs; no registration is performed here.
     */
    private void registerHwPush(Application application) {
        // register push;
        HqPushLog.log("register hw push");
    }

    /**
     * Only the MiPush way builds a client; any other way leaves mPushClient as it was, which is
     * null if none was built earlier.
     */
    public void createPushClient(com.edu.push.IPushClient.KPUSH_WAY way, String token) {
        HqPushLog.log("create push client.");

        if (way == com.edu.push.IPushClient.KPUSH_WAY.KPUSH_WAY_MIPUSH) {
            mPushClient = new MiPushClientImpl(mBAppId, mDeviceId, mAppVersion, token, way, mExecutorService, mPushUrl);
        }
    }
}
