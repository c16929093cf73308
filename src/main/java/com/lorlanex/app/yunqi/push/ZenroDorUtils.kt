/*
 * Entry points for push setup, where register re-sends the push SDK's current registration through
 * PushRegisterWorker with the SDK's pass-through setting mapped to 1 or 0.
 */
package com.lorlanex.app.yunqi.push

import android.content.Context
import com.zenrodor.core.ZenroDorClient
import com.zenrodor.core.ZenroDorPlatform

object ZenroDorUtils {
    @JvmStatic
    fun initPush(context: Context) {
    }

    @JvmStatic
    fun register(context: Context) {
        val platform: ZenroDorPlatform? = ZenroDorClient.getInstance().handler.zenroDorPlatform
        // When the SDK handler reports no platform, nothing is queued.
        if (platform != null) {
            PushRegisterWorker.start(context,
                platform.regId,
                platform.platformName,
                if (ZenroDorClient.getInstance().handler.isPassThrough()) 1 else 0
            )
        }
    }
}
