/*
 * Wraps a native classroom session for Java callers. init stores the handle returned by native
 * code in mContext, and every later call passes that handle back, so init must run first. The
 * private on* methods have no Java callers here; each one turns its byte-array arguments into
 * Strings and passes them to every registered listener. Room-info events compare the incoming
 * platform with curPlatform, which only getCurLivePlatform updates, and listeners are told of a
 * change with a freshly parsed LiveProperty. uninit clears the listeners and then releases the
 * native side, and a static block loads the native library when the class loads.
 */
package com.zaltenex.classroom;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassRoomService {

    /**
     * Native handle from nativeInit. It stays 0, the long default, until init runs, and every
     * native method receives it as its ctx argument.
     */
    private long mContext;

    /**
     * Last platform name parsed by getCurLivePlatform. onRoomInfoChanged compares against it, and
     * it starts empty so no platform has been recorded yet.
     */
    private String curPlatform = "";

    //C++对象指针值
    private native long nativeInit(long roomId, long lessonId, String signallingDir, String appId, int orgId,
                                 String versionName, String signKey, String deviceId, String macAddress,
                                 boolean isTestUrl);
    private native byte[] nativeGetRoomName(long ctx);
    /**
     * 获取昵称
     *
     * @param ctx
     * @param userId
     * @return
     */
    private native byte[] nativeGetNickName(long ctx, long userId);

    private native void nativeRefreshLiveToke(long ctx, boolean clear);

    /**
     * 客户端SDKService入口
     *
     * @param ctx
     * @return
     */
    private native long nativeGetClassroomService(long ctx);

    private native void nativeLogin(long ctx, String appToken, String userName, String faceUrl);

    private native void nativeLogout(long ctx);

    private native void nativeunInit(long ctx);


    /**
     * @return 当前的直播平台
     */
    private native byte[] nativeGetCurLivePlatform(long ctx);

    public void init(long roomId, long lessonId, String signallingDir, String appId, int orgId,
                     String versionName, String signKey, String deviceId, String macAddress,
                     boolean isTestUrl) {
        // Overwrites any earlier handle. Calls made before this pass a ctx of 0 to native code.
        mContext = nativeInit(roomId, lessonId, signallingDir, appId, orgId, versionName, signKey, deviceId, macAddress, isTestUrl);
    }

    public long getCtx() {
        return mContext;
    }

    public long getClassroomService() {
        // Returns a second native value as a long, separate from mContext.
        return nativeGetClassroomService(mContext);
    }

    public void uninit() {
        // Listeners are cleared before native teardown, so callbacks raised during or after
        // nativeunInit reach no listener.
        mListeners.clear();
        nativeunInit(mContext);
    }

    public void login(String appToken, String userName, String faceUrl) {
        nativeLogin(mContext, appToken, userName, faceUrl);
    }


    public void refreshLiveToke(boolean clear) {
        nativeRefreshLiveToke(mContext, clear);
    }

    public void logout() {
        nativeLogout(mContext);
    }



    public void addListener(ClassRoomListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(ClassRoomListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Adding the same listener twice keeps one entry. Each loop iterates over a snapshot, so a
     * listener may add or remove listeners during dispatch without a
     * ConcurrentModificationException.
     */
    private CopyOnWriteArraySet<ClassRoomListener> mListeners = new CopyOnWriteArraySet<>();

    private void onLogin(boolean result, int errorCode, byte[] sRealLiveVendor) {
        for (ClassRoomListener listener: mListeners) {
            // new String(byte[]) decodes with the platform default charset. The other byte-array
            // callbacks decode the same way.
            listener.onLogin(result, errorCode, new String(sRealLiveVendor));
        }
    }

    private void onEnterClassroom(boolean result, boolean firstEnter, byte[] msg) {
        for (ClassRoomListener listener: mListeners) {
            listener.onEnterClassroom(result, firstEnter, new String(msg));
        }
    }

    private void onUpdateLiveToken(byte[] liveToken) {
        for (ClassRoomListener listener: mListeners) {
            // The token bytes are passed to listeners unchanged, not decoded like the other
            // callbacks.
            listener.onUpdateLiveToken(liveToken);
        }
    }

    /* 切换线路 */
    private void onSwitchLiveToken(int errorCode, int netStatus, byte[] err) {
        // Decoded once before the loop, so every listener receives the same String instance.
        String err1 = new String(err);
        for (ClassRoomListener listener: mListeners) {
            listener.onSwitchLiveToken(errorCode, netStatus, err1);
        }
    }

    /**
     * token过期
     */
    private void onTokenExpire() {
        for (ClassRoomListener listener: mListeners) {
            listener.onTokenExpire();
        }
    }

    private void onBekickOut(byte[] resaon) {
        for (ClassRoomListener listener: mListeners) {
            listener.onBekickOut(new String(resaon));
        }
    }

    private void onBeOther(byte[] resaon) {
        for (ClassRoomListener listener: mListeners) {
            listener.onBeOther(new String(resaon));
        }
    }

    /**
     * @param platform 直播平台
     */
    private void onRoomInfoChanged(long lines, byte[] platform, byte[] broadcaster) {
        // Only the platform argument is examined. For example, if curPlatform is "" and platform
        // decodes to "p", the names differ: getCurLivePlatform queries native again, notifies
        // listeners, and sets curPlatform from the native JSON rather than from this argument. A
        // later event carrying the same name then sends no notification.
        String platform1 = new String(platform);
        if (curPlatform.equals(platform1) == false) {
            /* 直播平台发生变化 */
            LiveProperty platformInfo = getCurLivePlatform();
            for (ClassRoomListener listener : mListeners) {
                listener.onLivePlatformChange(platformInfo);
            }
        }
    }

    private void onUserCountChanged(int userNums) {
        for (ClassRoomListener listener: mListeners) {
            listener.onUserCountChanged(userNums);
        }
    }

    private void onNetStatusChanged(int netStatus) {
        for (ClassRoomListener listener: mListeners) {
            listener.onNetStatusChanged(netStatus);
        }
    }

    private void onLeaveClassroom(int reason) {
        for (ClassRoomListener listener: mListeners) {
            listener.onLeaveClassroom(reason);
        }
    }

    private void onNickName(byte[] nickName) {
        for (ClassRoomListener listener: mListeners) {
            listener.onNickName(new String(nickName));
        }
    }

    public void getNickName(long userId) {
        // The returned bytes are discarded. onNickName is the path that hands a nickname to
        // listeners.
        nativeGetNickName(mContext, userId);
    }

    public String getRoomName() {
        byte[] sRoomName = nativeGetRoomName(mContext);
        // A null result from native code becomes an empty String, so callers never receive null.
        if (null != sRoomName) {
            return new String(sRoomName);
        }
        return "";
    }

    /**
     * Parses a JSON object with the keys platform, appid, doNotSupportNotice and area. If the
     * native side returns null, the result is a default LiveProperty with area 0 and null strings.
     * On a JSONException, fields assigned before the failure keep their values; for example, when
     * appid is missing, platform and curPlatform are already set but appid stays null.
     */
    public LiveProperty getCurLivePlatform() {
        byte[] platform = nativeGetCurLivePlatform(mContext);

        LiveProperty platformInfo = new LiveProperty();
        if (null != platform) {
            try {
                String json = new String(platform);
                JSONObject platformJson = new JSONObject(json);
                platformInfo.platform = platformJson.getString("platform");
                // curPlatform is updated as soon as platform parses, before the remaining keys are
                // read, so a later parse failure does not undo it.
                curPlatform = platformInfo.platform;
                platformInfo.appid = platformJson.getString("appid");
                // A missing or JSON-null doNotSupportNotice becomes "". A missing or null area
                // leaves the default of 0.
                platformInfo.doNotSupportNotice = platformJson.isNull("doNotSupportNotice") ? "" : platformJson.getString("doNotSupportNotice");
                if (platformJson.isNull("area") == false) {
                    platformInfo.area = platformJson.getInt("area");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return platformInfo;
    }

    static {
        try {
            // Runs once at class load. A failure is logged and swallowed, so the class still
            // loads, but later native calls throw UnsatisfiedLinkError.
            System.loadLibrary("hqwxclassroom");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            Log.e("=====", "erorr:" + e.getMessage());
        }
    }

    /**
     * Interface fields are implicitly public static final int constants.
     */
    public interface LeaveReason {
        int Normal = 0;
        /**
         * 被踢下线
         */
        int KickedOut = 1;
        /**
         * 被禁
         */
        int Banned = 2;
        /**
         * 系统错误
         */
        int Broken = 3;
    }

    /**
     * Constants for native error codes, also implicitly public static final.
     */
    public interface ErrorCode {
        /**
         * APTicket过期
         */
        int ApTicketExpired = 1011;

        /**
         * token过期
         */
        int TokenExpired = 1018;
    }
}
