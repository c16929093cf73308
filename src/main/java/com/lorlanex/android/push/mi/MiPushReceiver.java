/*
 * Receives callbacks from the Xiaomi push SDK and relays them to the single listener held by
 * HqPushManager. A successful register result first creates the manager's push client with the
 * token Xiaomi returned, and only then tells the listener. This order lets the listener use that
 * client at once. Pass-through messages, notification arrivals and clicks are forwarded with their
 * id, content and title. When no listener is set, these callbacks do nothing beyond logging and
 * the superclass call.
 */
package com.lorlanex.android.push.mi;

import android.content.Context;
import android.text.TextUtils;

import com.edu.push.IPushClient;
import com.lorlanex.android.push.HqPushLog;
import com.lorlanex.android.push.HqPushManager;
import com.lorlanex.android.push.IPushMessageHandleListener;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiPushReceiver extends PushMessageReceiver {

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        HqPushLog.log("MiPushReceiver-onReceiveRegisterResult: " + message.toString());

        // The token is the first command argument. With no arguments it stays null and is still
        // passed on as null.
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String thirdPartyToken = null;
        if (arguments != null && arguments.size() > 0) {
            thirdPartyToken = arguments.get(0);
        }
        if ("register".equals(command)) {
            // A result code of zero means success. Failed registrations are only logged, and no
            // client is created.
            if (message.getResultCode() == 0L) {
                // This must come before the listener call, because YqApplication.onRegisterSuccess
                // reads getPushClient() and would find no client otherwise.
                HqPushManager.getInstance().createPushClient(IPushClient.KPUSH_WAY.KPUSH_WAY_MIPUSH, thirdPartyToken);
                IPushMessageHandleListener listener = HqPushManager.getInstance().getListeners();
                if (listener != null) {
                    listener.onRegisterSuccess(context, thirdPartyToken);
                }
            }
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        HqPushLog.log("MiPushReceiver-onReceivePassThroughMessage: " + message.toString());

        //透传消息到达
        IPushMessageHandleListener listener = HqPushManager.getInstance().getListeners();
        if (listener != null) {
            listener
                    .onThroughMessageArrived(
                            context,
                            message.getMessageId(),
                            message.getContent(),
                            message.getTitle());
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        HqPushLog.log("MiPushReceiver-onNotificationMessageClicked: " + message.toString());

        IPushMessageHandleListener listener = HqPushManager.getInstance().getListeners();
        if (listener != null) {
            listener.onNotificationMessageClicked(
                    context,
                    message.getMessageId(),
                    message.getContent(),
                    message.getTitle());
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        HqPushLog.log("MiPushReceiver-onNotificationMessageArrived: " + message.toString());

        IPushMessageHandleListener listener = HqPushManager.getInstance().getListeners();

        if (listener != null) {
            boolean notifyForeground = false;
            // Foreground display defaults to true and is false only when the extras hold
            // notify_foreground with a value other than "1". For example, "0" gives false, while a
            // missing key or "1" gives true.
            if (!message.getExtra().containsKey("notify_foreground") || TextUtils.equals("1", message.getExtra().get("notify_foreground"))) {
                notifyForeground = true;
            }
            listener.onNotificationMessageArrived(
                    context,
                    message.getMessageId(),
                    message.getContent(),
                    message.getTitle(),
                    notifyForeground);
        }
    }

    /**
     * The command result is only logged here and is never forwarded to the listener.
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        HqPushLog.log("MiPushReceiver-onCommandResult: " + message.toString());
        super.onCommandResult(context, message);
    }
}
