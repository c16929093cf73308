/*
 * Reacts to the push SDK's registration and notification-click callbacks. A successful
 * registration queues PushRegisterWorker with passThrough 0. A click opens the app's launch screen
 * when the message has no payload, and otherwise posts MainEvent state 3 for the running UI to
 * handle.
 */
package com.lorlanex.app.yunqi.push

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.lorlanex.app.yunqi.framework.event.MainEvent
import com.zenrodor.core.ZenroDorMessage
import com.zenrodor.core.ZenroDorPlatform
import com.zenrodor.core.ZenroDorReceiver
import de.greenrobot.event.EventBus

class MyZenroDorReceiver : ZenroDorReceiver() {
    override fun onRegisterSucceed(context: Context, zenroDorPlatform: ZenroDorPlatform) {
        TextUtils.equals(zenroDorPlatform.platformName, "xiaomi")
        PushRegisterWorker.start(context,
                zenroDorPlatform.regId,
                zenroDorPlatform.platformName,
                0)
    }

    override fun onNotificationMessageClicked(context: Context, message: ZenroDorMessage) {
        var intent: Intent? = null
        if (message.payload.isNullOrEmpty()) {
            Log.w("MyZenroDorReceiver", "onNotificationMessageClicked: payload is empty!")
            // getLaunchIntentForPackage can return null, and the check below covers that case.
            intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        } else {
            val event = MainEvent()
            event.state = 3
            EventBus.getDefault()
                    .post(event)
        }
        // When a payload is present, intent stays null and no activity is started, so the posted
        // event alone handles the click.
        if (intent != null) {
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a receiver
            // context rather than from an Activity.
            intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
