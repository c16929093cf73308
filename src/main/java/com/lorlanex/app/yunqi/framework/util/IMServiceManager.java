/*
 * Manages an instant-messaging session for a classroom as a student. initIMService must run first:
 * it sets up the classroom service, creates the message service with logging that forwards to
 * Android Log, and registers a listener. loginIM then signs in, and sendMessage posts text to the
 * room. New messages reach the registered IMessageCallback; the other listener events are only
 * logged. unInitIMService removes the listener, logs out and releases both services so
 * initialization can be repeated.
 */
package com.lorlanex.app.yunqi.framework.util;

import android.content.Context;
import android.util.Log;

import com.zaltenex.classroom.ClassRoomService;
import com.zaltenex.edu.component.message.utils.MessageUtils;
import com.zaltenex.im.IMListener;
import com.zaltenex.im.IMListenerImpl;
import com.zaltenex.im.IMLog;
import com.zaltenex.im.MessageService;
import com.zaltenex.im.ServiceState;
import com.zaltenex.im.content.TextContent;
import com.zaltenex.im.message.Message;
import com.zaltenex.im.message.MessageStatus;
import com.zaltenex.im.message.MessageType;
import com.zaltenex.im.user.RoleType;
import com.zaltenex.im.user.User;
import com.zaltenex.im.user.UserState;
import com.lorlanex.app.yunqi.framework.config.AppConfig;

import java.io.File;
import java.util.List;

/**
 * im 管理者
 */
public class IMServiceManager {

    private static final String TAG = "IMS";

    /**
     * Kept as a field so the same listener object can be removed in unInitIMService.
     */
    private IMListener mMessageListener;
    /**
     * Receives incoming message lists; while null, new messages are only logged.
     */
    private IMessageCallback mMessageCallback;

    public void setMessageCallback(IMessageCallback callback) {
        this.mMessageCallback = callback;
    }

    private ClassRoomService mClassRoomService;
    private MessageService mMessageService;

    /**
     * Wall-clock time in milliseconds of the last message the service accepted, set in
     * sendMessage.
     */
    private long mLastSendChatTime;
    private long mTimeLimit;
    private long mLengthLimit;
    private boolean mIsMyChatEnable;
    private boolean mIsAllChatEnable;
    private boolean mInitSetting;

    /**
     * Uses the same "IMCache" folder under the external cache directory as the message service.
     */
    private void initClassRoomService(Context context, int orgId, String appId) {
        File cacheDir = new File(context.getExternalCacheDir(), "IMCache");
        mClassRoomService = new ClassRoomService();
        mClassRoomService.init(1001l, 0, cacheDir.getPath(), appId, orgId, "", "", "", "", false);
    }

    // im 服务初始化
    public void initIMService(Context context) {
        // Cache path handed to the message service; both services share this folder.
        File cacheDir = new File(context.getExternalCacheDir(), "IMCache");
        initClassRoomService(context, AppConfig.LIVE_ORG_ID, AppConfig.LIVE_APPID);
        mMessageService = new MessageService(context, AppConfig.LIVE_ORG_ID, AppConfig.LIVE_APPID, AppConfig.LIVE_IM_KEY, RoleType.STUDENT, cacheDir.getPath(),
                new IMLog() {
                    @Override
                    public void d(String tag, String msg) {
                        Log.d(tag, msg);
                    }

                    @Override
                    public void i(String tag, String msg) {
                        Log.i(tag, msg);
                    }

                    @Override
                    public void w(String tag, String msg) {
                        Log.w(tag, msg);
                    }

                    @Override
                    public void e(String tag, String msg) {
                        Log.e(tag, msg);
                    }
                }, false);

        mMessageListener = new IMListenerImpl() {
            @Override
            public void onStateChange(ServiceState state) {
                LogUtil.d(TAG, "onStateChange state=" + state.name());
            }

            @Override
            public void onLoginSuccess(String address, int port) {
                LogUtil.d(TAG, "onLoginSuccess address=" + address + " port=" + port);
            }

            @Override
            public void onLoginFail(int errorType, long uid, String resp) {
                LogUtil.d(TAG, "onLoginFail code=" + errorType + " resqCode=" + uid + " msg=" + resp);
            }

            @Override
            public void onNewMessages(MessageType type, long room, List<Message> containerList) {
                LogUtil.d(TAG, "onNewMessages type=" + type.name() + " target=" + room + " msgList="
                        + (containerList != null ? String.valueOf(containerList.size()) : "null"));
                // Lists that arrive as null are logged but not forwarded, so the callback always
                // gets a non-null list.
                if (IMServiceManager.this.mMessageCallback != null && containerList != null) {
                    IMServiceManager.this.mMessageCallback.onNewMessage(containerList);
                }
            }

            @Override
            public void onMessageStatusChange(Message message) {
                LogUtil.d(TAG, "onMessageStatusChange msg=" + message);
            }

            @Override
            public void onMessageRecallChange(Message message) {
                LogUtil.d(TAG, "onMessageRecallChange msg=" + message);
            }

            @Override
            public void onRoomAllChatEnableUpdate(boolean enable, boolean isInit) {
                LogUtil.d(TAG, "onRoomAllChatEnableUpdate enable=" + enable + " isInit=" + isInit);
            }

            @Override
            public void onRoomMyChatEnableUpdate(boolean enable, long disableExpTime) {
                LogUtil.d(TAG, "onRoomMyChatEnableUpdate enable=" + enable + " disableExpTime=" + disableExpTime);
            }

            @Override
            public void onRoomTimeLimitUpdate(long time) {
                LogUtil.d(TAG, "onRoomTimeLimitUpdate time=" + time);
            }

            @Override
            public void onRoomLengthLimitUpdate(long length) {
                LogUtil.d(TAG, "onRoomLengthLimitUpdate length=" + length);
            }
        };
        // Registration happens last, after the listener is fully built, so every event from the
        // service reaches the logging and callback code.
        mMessageService.addListener(mMessageListener);
    }

    /**
     * Requires initIMService to have run first, since it calls mMessageService directly; the same
     * sessionId fills both session arguments.
     */
    public void loginIM(long uid, String token, long sessionId) {
        mMessageService.login(uid, token, sessionId, sessionId);
    }

    /**
     * Each service is checked for null, so calling this twice or before initialization does
     * nothing harmful.
     */
    public void unInitIMService() {
        if (mMessageService != null) {
            // The listener is removed before logout so events raised during logout and destroy no
            // longer reach the callback.
            mMessageService.removeListener(mMessageListener);
            mMessageService.logout();
            mMessageService.destroy();
            mMessageListener = null;
            // Nulling the fields lets initIMService build fresh instances on the next call.
            mMessageService = null;
        }
        if (mClassRoomService != null) {
            mClassRoomService.uninit();
            mClassRoomService = null;
        }
    }

    /**
     * 发送消息
     */
    public boolean sendMessage(String msg) {
        // Sends to the room message type with target 0; a null result is treated as failure.
        Message message = mMessageService.sendMessage(MessageType.ROOM, 0, msg);
        boolean sendSuccess = message != null;
        if (sendSuccess) {
            // Recorded only when the service returns a message, so failed sends leave the previous
            // time unchanged.
            mLastSendChatTime = System.currentTimeMillis();
        } else {
            // On failure a system message is shown to the user and false is returned.
            MessageUtils.systemMessage("消息发送失败");
        }

        return sendSuccess;
    }

    /**
     * Builds a local room message that looks already sent, for showing in a list without going
     * through the service.
     */
    public static Message createMessage(String messageContent, long userId, String nickName) {
        Message message = new Message();
        message.setType(MessageType.ROOM);
        // Send time is stored in seconds, e.g. 1700000000123 ms becomes 1700000000.
        message.setSendTime(System.currentTimeMillis() / 1000);
        // Marked as successfully sent, so it is displayed as a normal sent message.
        message.setStatus(MessageStatus.SEND_SUCCESS);
        // The sender is always a student who is online, whatever the given user id.
        message.setSender(new User(userId, nickName, RoleType.STUDENT, 0, UserState.ONLINE));
        TextContent textContent = new TextContent(messageContent);
        message.setContent(textContent);
        return message;
    }


    /**
     * Implemented by the screen that shows chat; it receives each batch of new messages in the
     * order the service delivers them.
     */
    public interface IMessageCallback {
        void onNewMessage(List<Message> msgList);
    }
}
