/*
 * Handles pass-through push messages from the push SDK by showing a local notification and telling
 * the main screen through EventBus, and forwards registrations to PushRegisterWorker.
 */
package com.lorlanex.app.yunqi.push

import android.content.Context
import android.text.TextUtils
import com.lorlanex.app.yunqi.framework.config.AppConfig
import com.lorlanex.app.yunqi.framework.event.MainEvent
import com.lorlanex.app.yunqi.framework.util.NotifyUtil
import com.zenrodor.core.ZenroDorMessage
import com.zenrodor.core.ZenroDorPassThroughReceiver
import com.zenrodor.core.ZenroDorPlatform
import de.greenrobot.event.EventBus
import java.util.HashMap

class MyPassThroughReceiver : ZenroDorPassThroughReceiver {
    override fun onReceiveMessage(context: Context, message: ZenroDorMessage,) {
        val data: MutableMap<String, String> = HashMap()
        data["channel"] = AppConfig.NOTIFY_CHANNEL
        data["content"] = message.title
        // NotifyUtil gets the app's notification channel and uses the message title as its
        // content; no other field of the message is read here.
        NotifyUtil.instance.sendNotification(context, data)

        val event = MainEvent()
        // MainEvent subscribers tell this case apart by state 5, while MyZenroDorReceiver posts
        // state 3 for a clicked notification with a payload.
        event.state = 5
        EventBus.getDefault()
            .post(event)
    }

    /**
     * Registrations reported here always send passThrough 1, unlike MyZenroDorReceiver.
     */
    override fun onRegisterSucceed(context: Context, platform: ZenroDorPlatform) {
        TextUtils.equals(platform.platformName, "xiaomi")
        PushRegisterWorker.start(context,
            platform.regId,
            platform.platformName,
            1)
    }
}
