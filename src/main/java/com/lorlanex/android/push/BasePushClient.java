/*
 * Runs push-server operations for one device identity on a background executor, through a single
 * shared library client. Each public call returns at once and submits a task: connect with init
 * (up to three attempts), perform one action such as bind, unbind, subscribe, unsubscribe or
 * report (up to three attempts), then close with destroy (up to three attempts). mPushContext
 * holds the identity sent with every action, and tasks read it only when they run. setUserAccount
 * stores the uid before it submits its task, so tasks that run later also send it. With a null
 * executor, every operation does nothing.
 */
package com.lorlanex.android.push;

import android.content.Context;

import com.edu.push.PushClient;
import com.edu.push.PushContext;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public abstract class BasePushClient implements IPushClient {
    /**
     * Identity for all actions: app id, device id, app version, push way, platform, client id (the
     * token) and, after setUserAccount, the uid.
     */
    private PushContext mPushContext;
    /**
     * When null, each public operation returns immediately and nothing reaches the server.
     */
    private ExecutorService mExecutorService;
    /**
     * Default endpoint, kept only by the context-based constructor; the other constructor
     * overwrites it with its url argument, even when that argument is null.
     */
    private String mPushUrl = "tcp://203.0.113.37@2001";

    /**
     * One library client shared by every submitted task; each task opens it with init, and all
     * tasks except the one from init() close it with destroy once init has succeeded.
     */
    private com.edu.push.IPushClient mClient = new PushClient();

    /**
     * The caller's context is used as given, and the default endpoint above stays in effect.
     */
    public BasePushClient(PushContext context, ExecutorService executorService) {
        mPushContext = context;
        mExecutorService = executorService;
    }

    public BasePushClient(String bAppId, String deviceId, String appVer, String token,
                          com.edu.push.IPushClient.KPUSH_WAY way, ExecutorService executorService, String url) {
        // Builds the identity from the arguments: the platform is fixed to Android, and the token
        // becomes the client id used by subscribe and report.
        mPushContext = new PushContext();
        mPushContext.setAppId(bAppId);
        mPushContext.setDeviceId(deviceId);
        mPushContext.setPushway(way);
        mPushContext.setAppVersion(appVer);
        mPushContext.setPlatform(com.edu.push.IPushClient.KPUSH_PLATFORM.KPUSH_PLATFORM_ANDROID);
        mPushContext.setClientId(token);

        mExecutorService = executorService;

        mPushUrl = url;
    }

    @Override
    public void init() {
        if (mExecutorService == null) {
            return;
        }

        // Only the connect step runs here; no action follows, and this task does not call destroy.
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                int ret = -1;
                // A result of 0 means success and stops the retries; after three failures ret
                // holds the last error code, which is only logged.
                for (int j = 0; j < 3; j++) {
                    ret = mClient.init(mPushUrl, 20);
                    HqPushLog.log("BasePushClient init result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void setUserAccount(Context context, String account) {
        // Long.valueOf throws NumberFormatException on the caller's thread for a null or
        // non-numeric account, before the executor check. For "12345" the uid becomes 12345L even
        // when the executor is null.
        mPushContext.setUid(Long.valueOf(account));

        if (mExecutorService == null) {
            return;
        }

        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                int ret = -1;

                for (int j = 0; j < 3; j++) {
                    ret = mClient.init(mPushUrl, 20);
                    HqPushLog.log("BasePushClient init result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }
                // If all three init attempts fail, the task ends here without a bind or a destroy.
                if (ret != 0) return;

                for (int j = 0; j < 3; j++) {
                    ret = mClient.bindContext(mPushContext);
                    HqPushLog.log("BasePushClient bindContext result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }

                // Destroy runs whether or not bindContext succeeded, so the connection opened
                // above is closed in both cases.
                for (int j = 0; j < 3; j++) {
                    ret = mClient.destroy();
                    HqPushLog.log("BasePushClient destroy result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void unregisterPush(Context context) {
        if (mExecutorService == null) {
            return;
        }

        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                int ret = -1;

                for (int j = 0; j < 3; j++) {
                    ret = mClient.init(mPushUrl, 20);
                    HqPushLog.log("BasePushClient init result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }
                // A failed connect skips both the unbind and the destroy.
                if (ret != 0) return;

                for (int j = 0; j < 3; j++) {
                    ret = mClient.unbindContext(mPushContext);
                    HqPushLog.log("BasePushClient unbindContext result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }

                for (int j = 0; j < 3; j++) {
                    ret = mClient.destroy();
                    HqPushLog.log("BasePushClient destroy result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void subscribe(Context context, final String topic) {
        if (mExecutorService == null) {
            return;
        }

        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                int ret = -1;
                // The library takes an array of topics, so the single topic is wrapped in a
                // one-element array.
                String[] topics = new String[1];
                topics[0] = topic;

                for (int j = 0; j < 3; j++) {
                    ret = mClient.init(mPushUrl, 20);
                    HqPushLog.log("BasePushClient init result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }
                if (ret != 0) return;

                for (int j = 0; j < 3; j++) {
                    // Subscription is keyed on the client id, uid and app id read from the context
                    // when the task runs.
                    ret = mClient.subscribe(mPushContext.getClientId(),
                            mPushContext.getUid(), mPushContext.getAppId(), topics);
                    HqPushLog.log("BasePushClient subscribe result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }

                for (int j = 0; j < 3; j++) {
                    ret = mClient.destroy();
                    HqPushLog.log("BasePushClient destroy result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void unsubscribe(Context context, final String topic) {
        if (mExecutorService == null) {
            return;
        }

        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                int ret = -1;
                String[] topics = new String[1];
                topics[0] = topic;

                for (int j = 0; j < 3; j++) {
                    ret = mClient.init(mPushUrl, 20);
                    HqPushLog.log("BasePushClient init result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }
                if (ret != 0) return;

                for (int j = 0; j < 3; j++) {
                    // Mirrors subscribe with the same identity fields, so it removes the topic for
                    // whichever uid is set when this runs.
                    ret = mClient.unsubscribe(mPushContext.getClientId(),
                            mPushContext.getUid(), mPushContext.getAppId(), topics);
                    HqPushLog.log("BasePushClient subscribe result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }

                for (int j = 0; j < 3; j++) {
                    ret = mClient.destroy();
                    HqPushLog.log("BasePushClient destroy result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }
            }
        });
    }

    /**
     * status selects the event key sent with the message id rid; the connect, send and destroy
     * sequence matches the other operations.
     */
    private void report(final int status, final String rid) {
        if (mExecutorService == null) {
            return;
        }

        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                int ret = -1;
                for (int j = 0; j < 3; j++) {
                    ret = mClient.init(mPushUrl, 20);
                    HqPushLog.log("BasePushClient init result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }
                if (ret != 0) return;

                Map<String, String> extern = new HashMap<>(1);
                // Status 1 sends msg_clicked; any other value, including the 2 passed by
                // reportReceived, sends msg_received. Either way rid is the map's only value.
                if (status == 1) {
                    extern.put("msg_clicked", rid);
                } else {
                    extern.put("msg_received", rid);
                }
                int cnt = 0;
                // Same bound as the for loops: cnt counts attempts 0, 1 and 2, and a 0 result
                // breaks out early.
                while (cnt < 3) {
                    ret = mClient.report(mPushContext.getClientId(),
                            mPushContext.getUid(), mPushContext.getAppId(),
                            mPushContext.getPushway(), extern);
                    HqPushLog.log("BasePushClient report result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                    cnt++;
                }

                // Runs after the report whatever its result, closing the connection opened by
                // init.
                for (int j = 0; j < 3; j++) {
                    ret = mClient.destroy();
                    HqPushLog.log("BasePushClient destroy result: " + ret);
                    if (ret == 0) {
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void reportReceived(String rid) {
        // Status 2 falls into the non-1 branch of report and is sent as msg_received.
        report(2, rid);
    }

    @Override
    public void reportClicked(String rid) {
        // Status 1 is the only value that report sends as msg_clicked.
        report(1, rid);
    }
}
