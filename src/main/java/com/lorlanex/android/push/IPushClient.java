package com.lorlanex.android.push;

import android.content.Context;

/**
 * A vendor push channel bound to the app's own push server (see BasePushClient).
 */
public interface IPushClient {
    void init();

    void setUserAccount(Context context, String account);

    void unregisterPush(Context context);

    void subscribe(Context context, String topic);

    void unsubscribe(Context context, String topic);

    void reportReceived(String rid);

    void reportClicked(String rid);

    void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin);
}
