/*
 * Three message callbacks carry a push id, content and title; notification arrival adds an
 * isNotifyForeground flag, and onRegisterSuccess carries the token.
 */
package com.lorlanex.android.push;

import android.content.Context;

/**
 * Receives what the push receivers get, through HqPushManager.getListeners().
 */
public interface IPushMessageHandleListener {
    void onThroughMessageArrived(Context context, String messagePushId, String messageContent, String title);

    void onNotificationMessageArrived(Context context, String messagePushId, String messageContent,
                                      String title, boolean isNotifyForeground);

    void onNotificationMessageClicked(Context context, String messagePushId, String messageContent, String title);

    void onRegisterSuccess(Context context, String thirdPartyToken);
}
