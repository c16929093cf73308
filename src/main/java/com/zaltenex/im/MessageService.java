/*
 * Wraps a native chat engine: the constructor creates a native context handle, keeps it in
 * mContext and passes it to every later native call, then starts a NetworkWatcher that pushes
 * network type changes into that context. Public methods turn Java arguments into byte arrays or
 * ints, call the matching native function and build Message, User, map or setting objects from the
 * returned bytes. The private and package-private on... methods take raw event data, decode it and
 * hand it to each registered IMListener. The constructor must run before anything else and destroy
 * must be the last call.
 */
package com.zaltenex.im;

import android.content.Context;
import android.text.TextUtils;

import com.zaltenex.im.content.ContentStatus;
import com.zaltenex.im.message.Message;
import com.zaltenex.im.message.MessageFactory;
import com.zaltenex.im.message.MessageStatus;
import com.zaltenex.im.message.MessageType;
import com.zaltenex.im.user.RoleType;
import com.zaltenex.im.user.User;
import com.zaltenex.im.user.UserFactory;
import com.lorlanex.android.highavailable.dns.DirtyAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageService {
    private static final String TAG = "MessageService";

    /**
     * In debug mode, IM_HOST is pinned to IM_DEBUG_HOST for ports 80 and 443 through
     * nativeAddHostConfig.
     */
    private static final String IM_HOST = "chat-server.example";
    private static final String IM_DEBUG_HOST = "203.0.113.10";

    private IMLog imLog;
    /**
     * Handle returned by nativeInit; it is the first argument of every other native method
     * declared below.
     */
    private long mContext;
    /**
     * Starts as LOADING and changes only in onStateChange, which converts the native int through
     * ServiceState.from.
     */
    private ServiceState mState;

    /**
     * A copy-on-write set lets listeners add or remove themselves while an event is being
     * dispatched, and adding the same listener twice keeps only one entry.
     */
    private CopyOnWriteArraySet<IMListener> mListeners;
    private NetworkWatcher mNetworkWatcher;
    private boolean isDebug;
    /**
     * Set by onLoginSuccess and read by onStateChange, which reports it as a dirty address for
     * IM_HOST when the state becomes FAIL.
     */
    private String mHostAddress = null;


    public MessageService(Context context, int orgId, String appId, String imKey, RoleType role, String imPath, IMLog imLog, boolean isDebug) {
        this.mListeners = new CopyOnWriteArraySet<IMListener>();
        this.mState = ServiceState.LOADING;

        this.imLog = imLog;
        this.isDebug = isDebug;
        imLog.i(TAG, "init, " + orgId + ", " + role + "," + isDebug);
        // getBytes() uses the platform default charset. A null appId or imKey throws
        // NullPointerException before the native context exists.
        mContext = nativeInit(orgId, appId.getBytes(), imKey.getBytes(), role.value(), imPath);

        // The host pins are added right after nativeInit, because they need mContext, and before
        // any login can use the host.
        if (isDebug) {
            nativeAddHostConfig(mContext, IM_HOST.getBytes(), IM_DEBUG_HOST.getBytes(), 80);
            nativeAddHostConfig(mContext, IM_HOST.getBytes(), IM_DEBUG_HOST.getBytes(), 443);
        }

        // The watcher callback first passes netType to the native context and then notifies
        // listeners, so the native side already knows the new network type when listeners run.
        mNetworkWatcher = new NetworkWatcher(new NetworkWatcher.Listener() {
            @Override
            public void onNetworkStatusChanged(int netType) {
                nativeSetNetworkStatus(mContext, netType);
                for (IMListener listener : mListeners) {
                    listener.onNetworkState(netType);
                }
            }
        }, imLog);
        mNetworkWatcher.start(context);
    }

    /**
     * The order matters: the watcher is stopped before nativeUninit so that no
     * nativeSetNetworkStatus call reaches a released context. Because imLog is then null, any
     * later call that logs, such as login or queryMessages, throws NullPointerException, so the
     * instance cannot be reused.
     */
    public void destroy() {
        imLog.i(TAG, "uninit");
        mNetworkWatcher.stop();
        mListeners.clear();
        nativeUninit(mContext);
        imLog = null;
    }

    public void addListener(IMListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(IMListener listener) {
        mListeners.remove(listener);
    }

    public int login(long uid, String token, long sid, long subSid) {
        imLog.i(TAG, "login " + uid + ", " + sid + "," + subSid);
        // A null token throws NullPointerException in getBytes before the native call; the native
        // int result is returned unchanged.
        return nativeLogin(mContext, uid, token.getBytes(), sid, subSid);
    }

    public int logout() {
        imLog.i(TAG, "logout");
        return nativeLogout(mContext);
    }

    // region Service

    private void onStateChange(int state) {
        imLog.i(TAG, "onStateChange: " + state);
        // Before any login has succeeded, mHostAddress is null, so a FAIL state reports no dirty
        // address and only notifies listeners.
        mState = ServiceState.from(state);
        if (mState == ServiceState.FAIL) {
            if (!TextUtils.isEmpty(mHostAddress)) {
                DirtyAddress.reportDirtyAddress(IM_HOST, mHostAddress);
            }
        }
        for (IMListener listener : mListeners) {
            listener.onStateChange(mState);
        }
    }

    private void onBeKickOut(long uid, byte[] msg) {
        // The bytes are decoded with the platform default charset, and a null msg throws
        // NullPointerException before any listener is called.
        String message = new String(msg);
        for (IMListener listener : mListeners) {
            listener.onBeKickOut(uid, message);
        }
    }

    private void onLoginFail(int code, long uid, byte[] msg) {
        String message = new String(msg);
        for (IMListener listener : mListeners) {
            listener.onLoginFail(code, uid, message);
        }
    }

    private void onLoginSuccess(byte[] host, int port) {
        String ip = new String(host);
        // The address is saved before listeners run, so a FAIL state reported later can still name
        // the host that was last connected.
        mHostAddress = ip;
        for (IMListener listener : mListeners) {
            listener.onLoginSuccess(ip, port);
        }
    }

    // endregion

    // region User

    public User getUserInfo(long uid) {
        return UserFactory.createUser(nativeGetUserInfo(mContext, uid));
    }

    public int getTotalUnreadMessageCount() {
        return nativeGetTotalUnreadMessageCount(mContext);
    }

    /**
     * Expects a JSON array of objects with uid and count, e.g.
     * [{"uid":5,"count":2},{"uid":9,"count":1}] gives {5=2, 9=1}. A repeated uid keeps the last
     * count. If parsing fails partway, the entries already read stay in the returned map. A null
     * native result gives an empty map, never null.
     */
    public Map<Long, Integer> getDetailUnreadMessageCount() {
        Map<Long, Integer> unreadMap = new HashMap<>();

        byte[] array = nativeGetDetailUnreadMessageCount(mContext);
        if (array != null) {
            String unreadJson = new String(array);

            imLog.d(TAG, "getDetailUnreadMessageCount: " + unreadJson);

            try {
                JSONArray unreadArray = new JSONArray(unreadJson);
                for (int i = 0; i < unreadArray.length(); i++) {
                    JSONObject unreadObj = unreadArray.getJSONObject(i);
                    long id = unreadObj.getLong("uid");
                    int count = unreadObj.getInt("count");

                    unreadMap.put(id, count);
                }

            } catch (JSONException e) {
                imLog.w(TAG, "parse getDetailUnreadMessageCount fail: " + unreadJson);
            }

        } else {
            imLog.w(TAG, "getDetailUnreadMessageCount return null");
        }

        return unreadMap;
    }

    // endregion

    // region Messages

    public Message sendMessage(MessageType type, long uid, String message) {
        imLog.i(TAG, "sendMessage " + uid + ", " + message);
        // The returned Message is built by MessageFactory from the bytes that the native send
        // returns; a null message text throws NullPointerException in getBytes.
        return MessageFactory.createMessage(nativeSendMessage(mContext, type.value(), uid, message.getBytes()));
    }

    public Message sendImage(MessageType type, long uid, String url, int width, int height, String text) {
        imLog.i(TAG, "sendImage " + uid + ", " + url);
        // The caption text is passed in the native parameter named thumb; url and text must both
        // be non-null because of getBytes.
        return MessageFactory.createMessage(nativeSendImage(mContext, type.value(), uid, url.getBytes(), width, height, text.getBytes()));
    }

    public void resendMessage(MessageType type, long uid, long reqSeq) {
        nativeResendMessage(mContext, type.value(), uid, reqSeq);
    }

    private void onMessageStatusChange(int type, long uid, long reqSeq, int status) {
        // Only reqSeq, type, target and status are set; every other Message field keeps whatever
        // default Message has.
        Message message = new Message();
        message.setReqSeq(reqSeq);
        message.setType(MessageType.from(type));
        message.setTarget(uid);
        message.setStatus(MessageStatus.from(status));

        for (IMListener listener : mListeners) {
            listener.onMessageStatusChange(message);
        }
    }

    private void onMessageRecallChange(int type, long userId, long id, boolean isRecall, byte[] recallNickname) {
        Message message = new Message();
        message.setId(id);
        message.setType(MessageType.from(type));
        message.setTarget(userId);
        message.setRecall(isRecall);
        // A null recallNickname throws NullPointerException here and stops the dispatch.
        message.setRecallNickname(new String(recallNickname));

        for (IMListener listener : mListeners) {
            listener.onMessageRecallChange(message);
        }
    }

    private void onMessageContentStatusChange(int type, long userId, long requestId, int status) {
        Message message = new Message();
        message.setReqSeq(requestId);
        message.setType(MessageType.from(type));
        message.setTarget(userId);

        // The status is not stored on the Message; listeners get it as a separate ContentStatus
        // argument.
        ContentStatus contentStatus = ContentStatus.from(status);

        for (IMListener listener : mListeners) {
            listener.onMessageContentStatusChange(message, contentStatus);
        }
    }

    private void onMessageContentProgressChange(int type, long userId, long reqSeq, long trans, long total) {
        Message message = new Message();
        message.setReqSeq(reqSeq);
        message.setType(MessageType.from(type));
        message.setTarget(userId);

        for (IMListener listener : mListeners) {
            // trans and total are forwarded unchanged, with no ratio computed here.
            listener.onMessageLoadProgress(message, trans, total);
        }
    }

    public void queryMessages(MessageType type, long uid) {
        imLog.i(TAG, "queryMessages " + type + ", " + uid);
        // The int returned by nativeQueryMessages is dropped; in this class, query results reach
        // listeners only through onQueryMessagesSuccess and onQueryMessagesFail.
        nativeQueryMessages(mContext, type.value(), uid);
    }

    private void onQueryMessagesFail(int error, byte[] msg) {
        // A null msg gives listeners a null message rather than an empty string.
        String message = null;

        if (msg != null) {
            message = new String(msg);
        }

        imLog.w(TAG, "onQueryMessagesFail " + error + ", " + message);

        for (IMListener listener : mListeners) {
            listener.onQueryMessagesFail(error, message);
        }
    }

    private void onQueryMessagesSuccess(byte[] msg) {
        if (msg == null) {
            imLog.w(TAG, "onQueryMessagesSuccess data is null");
            return;
        }

        String json = new String(msg);
        imLog.d(TAG, "onQueryMessagesSuccess: " + json);

        // isNoMoreData and partnerId are required, while msgList is optional:
        // {"isNoMoreData":true,"partnerId":7} gives an empty list. If a required key is missing,
        // the JSONException is logged and no listener is called.
        try {
            JSONObject object = new JSONObject(json);
            boolean isNoMoreData = object.getBoolean("isNoMoreData");
            long partnerId = object.getLong("partnerId");
            List<Message> msgList = new ArrayList<>();
            if (object.has("msgList")) {
                JSONArray msgArr = object.getJSONArray("msgList");
                msgList.addAll(MessageFactory.createMessages(msgArr));
            }

            for (IMListener listener : mListeners) {
                listener.onQueryMessagesSuccess(isNoMoreData, partnerId, msgList);
            }

        } catch (JSONException e) {
            imLog.w(TAG, "parse onQueryMessagesSuccess fail: " + json);
        }
    }

    private void onNewMessages(int type, long uid, byte[] content) {
        List<Message> messages = MessageFactory.createMessages(content);

        for (IMListener listener : mListeners) {
            // MessageType.from runs once per listener, and every listener gets the same messages
            // list instance.
            listener.onNewMessages(MessageType.from(type), uid, messages);
        }
    }

    // endregion

    // region Assistant

    public boolean isAssistantEnable() {
        return nativeIsAssistantEnable(mContext);
    }

    public boolean isAssistantMultiTalkEnable() {
        return nativeIsAssistantMultiTalkEnable(mContext);
    }

    public int getAssistantMessageMaxLength() {
        return nativeGetAssistantMessageMaxLength(mContext);
    }

    public List<User> getAssistantList() {
        // The native bytes are parsed into users by UserFactory.createUsers.
        return UserFactory.createUsers(nativeGetAssistantList(mContext));
    }

    public long getRandomAssistantUid() {
        return nativeGetAssistantUid(mContext);
    }

    public List<Message> openConversation(MessageType type, long uid) {
        imLog.i(TAG, "openConversation " + uid);
        // Returns the messages that the native open call gives back for this conversation, parsed
        // by MessageFactory.
        return MessageFactory.createMessages(nativeOpenConversation(mContext, type.value(), uid));
    }

    public void closeConversation(MessageType type, long uid) {
        imLog.i(TAG, "closeConversation " + uid);
        nativeCloseConversation(mContext, type.value(), uid);
    }

    void onAssistantMultiTalkChange(boolean enable) {
        imLog.i(TAG, "onAssistantMultiTalkChange: " + enable);
        for (IMListener listener : mListeners) {
            listener.onAssistantMultiTalkChange(enable);
        }
    }

    void onAssistantListChange(byte[] array) {
        List<User> list = UserFactory.createUsers(array);
        for (IMListener listener : mListeners) {
            listener.onAssistantListChange(list);
        }
    }

    void onForceSwitchConversation(long uid) {
        imLog.i(TAG, "onForceSwitchConversation " + uid);
        for (IMListener listener : mListeners) {
            listener.onForceSwitchConversation(uid);
        }
    }

    // endregion

    // region Room

    public RoomChatSetting getRoomChatSetting() {
        imLog.i(TAG, "getRoomChatSetting");
        byte[] bytes = nativeGetRoomChatSetting(mContext);
        if (bytes == null) {
            return null;
        }

        try {
            JSONObject object = new JSONObject(new String(bytes));
            boolean disabledDiscuss = object.getBoolean("disabledDiscuss");
            long sendMsgInterval = object.getLong("sendMsgInterval");
            long maxMsgLength = object.getLong("maxMsgLength");
            boolean banned = object.getBoolean("banned");
            long banExpTime = object.getLong("banExpTime");

            RoomChatSetting setting = new RoomChatSetting();
            setting.setDisabledDiscuss(disabledDiscuss);
            setting.setSendMsgInterval(sendMsgInterval);
            setting.setMaxMsgLength(maxMsgLength);
            setting.setBanned(banned);
            setting.setBanExpTime(banExpTime);
            return setting;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    void onRoomAllChatEnableUpdate(boolean state, boolean changed) {
        imLog.i(TAG, "onRoomAllChatEnableUpdate " + state + "," + changed);

        for (IMListener listener : mListeners) {
            listener.onRoomAllChatEnableUpdate(state, changed);
        }
    }

    void onRoomMyChatEnableUpdate(boolean state, long from) {
        imLog.i(TAG, "onRoomMyChatEnableUpdate " + state + ", " + from);

        for (IMListener listener : mListeners) {
            listener.onRoomMyChatEnableUpdate(state, from);
        }
    }

    void onRoomTimeLimitUpdate(long second) {
        imLog.i(TAG, "onRoomTimeLimitUpdate " + second);

        for (IMListener listener : mListeners) {
            listener.onRoomTimeLimitUpdate(second);
        }
    }

    void onRoomLengthLimitUpdate(long length) {
        imLog.i(TAG, "onRoomLengthLimitUpdate " + length);

        for (IMListener listener : mListeners) {
            listener.onRoomLengthLimitUpdate(length);
        }
    }

    // endregion

    // region Native Methods

    static {
        // A failed load is only printed, so the class still loads and the first native call throws
        // UnsatisfiedLinkError instead.
        try {
            System.loadLibrary("hqim");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    private native void nativeAddHostConfig(long context, byte[] domain, byte[] ip, int port);

    /**
     * The only native method without a context argument; its result becomes mContext.
     */
    private native long nativeInit(int orgId, byte[] appId, byte[] imKey, int role, String imPath);

    private native int nativeLogin(long context, long uid, byte[] token, long sid, long subSid);

    private native int nativeLogout(long context);

    private native int nativeUninit(long context);

    private native void nativeSetNetworkStatus(long context, int state);

    private native byte[] nativeGetUserInfo(long context, long uid);

    private native int nativeGetTotalUnreadMessageCount(long context);

    private native byte[] nativeGetDetailUnreadMessageCount(long context);

    private native byte[] nativeSendMessage(long context, int type, long uid, byte[] message);

    private native byte[] nativeSendImage(long context, int type, long uid, byte[] url, int width, int height, byte[] thumb);

    private native void nativeResendMessage(long context, int type, long uid, long reqSeq);

    private native int nativeQueryMessages(long context, int type, long uid);

    private native boolean nativeIsAssistantEnable(long context);

    private native boolean nativeIsAssistantMultiTalkEnable(long context);

    private native int nativeGetAssistantMessageMaxLength(long context);

    private native byte[] nativeGetAssistantList(long context);

    private native long nativeGetAssistantUid(long context);

    private native byte[] nativeOpenConversation(long context, int type, long uid);

    private native void nativeCloseConversation(long context, int type, long uid);

    private native byte[] nativeGetRoomChatSetting(long context);

    // endregion
}
