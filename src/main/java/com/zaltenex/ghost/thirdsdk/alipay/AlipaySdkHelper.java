/*
 * Starts an Alipay payment through the Alipay SDK, which is reached only by reflection so the app
 * still runs when that SDK is not on the classpath. pay looks up the PayTask constructor and its
 * pay method once through setup, then hands them to a background PayThread. The thread makes the
 * blocking pay call. PayResultParser reads the raw result string, which becomes a success flag,
 * code and message delivered to the PayCallback on the main thread.
 */
package com.zaltenex.ghost.thirdsdk.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zaltenex.edu.CLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class AlipaySdkHelper {
    private static final String TAG = "AlipaySdkHelper";
    /**
     * Set only when both reflective lookups succeed, and stays false if the SDK classes are
     * absent.
     */
    private static boolean sdkAvailable;
    /**
     * Set after the first attempt whether or not it succeeded, so a failed lookup is not retried
     * and later calls keep returning NoSdk.
     */
    private static boolean setup;
    private static Constructor<?> PayTaskConstructor;
    private static Method payMethod;

    private static void setup() {
        if (setup) return;
        try {
            CLog.i(TAG, "begin setup");
            Class<?> PayTaskClass = Class.forName("com.alipay.sdk.app.PayTask");
            PayTaskConstructor = PayTaskClass.getConstructor(Activity.class);
            payMethod = PayTaskClass.getMethod("pay", String.class, boolean.class);
            sdkAvailable = true;
            CLog.i(TAG, "end setup");
        } catch (Exception e) {
            CLog.e(TAG, "setup fail: " + e.getMessage());
        }
        setup = true;
    }

    /**
     * Returns OK as soon as the thread is started, not when payment finishes; the outcome arrives
     * later, only through callback.
     */
    public static AlipayReqResult pay(Activity activity, String payParams, PayCallback callback) {
        setup();
        if (!sdkAvailable) {
            return AlipayReqResult.NoSdk;
        }
        new PayThread(PayTaskConstructor, payMethod, activity, payParams, callback).start();
        return AlipayReqResult.OK;
    }

    /**
     * 支付宝支付业务
     */
    private static class PayThread extends Thread {
        private Constructor<?> PayTaskConstructor;
        private Method payMethod;
        private Activity activity;
        private String payParams;
        private PayCallback callback;

        /**
         * Bound to the main looper, so the callback runs on the UI thread even though the payment
         * itself runs on this thread.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        public PayThread(Constructor<?> PayTaskConstructor, Method payMethod, Activity activity, String payParams, PayCallback callback) {
            this.PayTaskConstructor = PayTaskConstructor;
            this.payMethod = payMethod;
            this.activity = activity;
            this.payParams = payParams;
            this.callback = callback;
        }

        @Override
        public void run() {
            String payResult = null;
            try {
                Object[] args = {activity};
                // drop the reference so the thread does not keep the activity alive
                activity = null;
                Object obj = PayTaskConstructor.newInstance(args);
                // Blocks this thread until the SDK returns its result string; any reflection or
                // SDK exception leaves payResult null.
                payResult = (String) payMethod.invoke(obj, payParams, true);
            } catch (Exception e) {
                CLog.e(TAG, "pay fail: " + e.getMessage());
            }
            notifyPayResult(payResult);
        }

        private void notifyPayResult(String payResult) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    String resultCode;
                    String resultMsg;
                    boolean success = false;
                    // A null or empty result, including one left by a failed invocation, is
                    // reported as code -999 with success false.
                    if (TextUtils.isEmpty(payResult)) {
                        resultCode = "-999";
                        resultMsg = "未知错误";
                    } else {
                        PayResultParser parser = new PayResultParser(payResult);
                        // May be null when the string has no resultStatus segment; a null code
                        // falls through to the generic failure message below.
                        resultCode = parser.getResultStatus();
                        CLog.i("pay", "alipay result: " + resultCode);
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultCode, "9000")) {
                            success = true;
                            resultMsg = "支付成功";
                        } else {
                            // Only 9000 sets success; 6001 and 8000 keep success false and differ
                            // only in their message.
                            if (TextUtils.equals(resultCode, "6001")) {
                                resultMsg = "用户取消支付";
                            } else if (TextUtils.equals(resultCode, "8000")) {
                                resultMsg = "支付结果确认中";
                            } else {
                                // 其它值判断为支付失败
                                resultMsg = "支付失败";
                            }
                        }
                    }
                    // A null callback is allowed and simply drops the result.
                    if (callback != null) {
                        callback.onPayCallback(success, resultCode, resultMsg);
                    }
                }
            });
        }
    }

}
