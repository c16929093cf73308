// Stand-in for the ZenroDor push SDK ZenroDorPassThroughReceiver (not served on Maven Central): told of pass-through messages and registrations.
package com.zenrodor.core;

import android.content.Context;

public interface ZenroDorPassThroughReceiver {
    void onReceiveMessage(Context context, ZenroDorMessage message);

    void onRegisterSucceed(Context context, ZenroDorPlatform platform);
}
