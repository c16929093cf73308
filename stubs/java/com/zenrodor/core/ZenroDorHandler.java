// Stand-in for the ZenroDor push SDK handler (not served on Maven Central): gives the logger and the receiver; no vendor platform registers here, so there is no platform and no pass-through.
package com.zenrodor.core;

import android.util.Log;

public class ZenroDorHandler {
    private final ZenroDorLogger logger = new ZenroDorLogger() {
        @Override
        public void log(String tag, String content, Throwable e) {
            Log.e(tag, String.valueOf(content), e);
        }

        @Override
        public void log(String tag, String content) {
            Log.i(tag, String.valueOf(content));
        }
    };
    private final ZenroDorReceiver pushReceiver = new ZenroDorReceiver();

    public ZenroDorLogger getLogger() {
        return logger;
    }

    public ZenroDorReceiver getPushReceiver() {
        return pushReceiver;
    }

    public ZenroDorPlatform getZenroDorPlatform() {
        return null;
    }

    public boolean isPassThrough() {
        return false;
    }
}
