// Stand-in for Alibaba real-person verification RPVerify (not served on Maven Central): the face check cannot run here, so every verification ends as not passed (AUDIT_NOT); it never reports a pass.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class RPVerify {
    private static final String TAG = "RPVerify";

    public static void init(Context context) {
        Log.i(TAG, "real-person verification is not available on this device");
    }

    public static void startByNative(Context context, String verifyToken, RPConfig config,
                                     final RPEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(RPResult.AUDIT_NOT, "-1", "real-person verification is not available");
            }
        });
    }
}
