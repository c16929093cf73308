/*
 * Turns local broadcasts about payment outcomes into OnPayResultEvent posts on the default
 * EventBus. One static receiver is shared by all callers. register subscribes it to the two result
 * actions and a plain success action through LocalBroadcastManager, and unregister removes that
 * same instance. Only successful outcomes produce an event.
 */
package com.zaltenex.edu.component.iap.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zaltenex.edu.PayBroadcast;
import com.zaltenex.edu.component.iap.model.PayResult;
import com.zaltenex.edu.module.goods.message.OnPayResultEvent;

import de.greenrobot.event.EventBus;

public class PayResultBroadcastHandler {
    /**
     * A single shared instance, so unregister removes exactly the receiver that register added,
     * whichever Context is passed.
     */
    private static MyBroadcastReceiver mReceiver = new MyBroadcastReceiver();

    public static void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("zaltenex.intent.action.WXPAY_RESULT");
        intentFilter.addAction("zaltenex.intent.action.ALIPAY_RESULT");
        intentFilter.addAction("zaltenex.intent.action.PAY_SUCCESS");
        LocalBroadcastManager.getInstance(context).registerReceiver(mReceiver, intentFilter);
    }

    public static void unregister(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mReceiver);
    }

    private static class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts with a null or empty action are ignored.
            if (!TextUtils.isEmpty(action)) {
                switch (action) {
                    case "zaltenex.intent.action.WXPAY_RESULT":
                    case "zaltenex.intent.action.ALIPAY_RESULT":
                        PayBroadcast.Result result =
                                (PayBroadcast.Result)intent.getSerializableExtra("KAY_PAY_RESULT");
                        // Only a Success value posts an event; any other result, or a missing
                        // extra, posts nothing.
                        if (result == PayBroadcast.Result.Success) {
                            EventBus.getDefault().post(new OnPayResultEvent(PayResult.Success));
                        }
                        break;
                    // This action carries no result extra and always counts as success.
                    case "zaltenex.intent.action.PAY_SUCCESS":
                        EventBus.getDefault().post(new OnPayResultEvent(PayResult.Success));
                        break;
                }
            }
        }
    }
}
