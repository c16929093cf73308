/*
 * Java bridge to a native metrics library. A process-wide instance holds the native context handle
 * returned by init, and every later call passes that handle down, so init must run before rooms
 * are entered or events posted. uninit tears the native side down and drops the singleton. A
 * registered MetricsListener answers status and warning requests through the two private callback
 * methods at the end.
 */
package com.zaltenex.metrics;

import android.util.Log;

import java.util.Map;

public class MetricsService {
    private static final String TAG = "MetricsService";
    private static MetricsService instance = null;
    /**
     * Native context handle. It stays 0 until init and is passed unchanged to every native call.
     */
    private long mContext;
    // 业务方注册的回调对象
    private MetricsListener metricsListener;
    public boolean isInit = false;

    static {
        // A failed load is logged and swallowed, so the class still loads, but any native call
        // would then throw UnsatisfiedLinkError.
        try {
            System.loadLibrary("hqwxmetrics");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
    }

    public static MetricsService getInstance() {
        // Created on first use. A later uninit clears it, so the next call builds a fresh,
        // uninitialised service.
        if (instance == null) {
            instance = new MetricsService();
        }
        return instance;
    }

    /**
     * Integer category codes 0 to 3 passed as eventType; MetricsEvent picks one of them in each of
     * its post methods.
     */
    public interface EventType {
        int Status = 0;
        int Statistics = 1;
        int Trace = 2;
        int Rpc = 3;
    }

    // 初始化metrics服务，只执行一次
    public void init(String storagePath, String cachePath, String app_id, String version, String sdkVersion) {
        // The flag is set before nativeInit runs, so repeat calls do nothing, even when they pass
        // different paths.
        if (!isInit) {
            isInit = true;
            mContext = nativeInit(storagePath, cachePath, app_id, version, sdkVersion);
        }
    }

    public void uninit() {
        metricsListener = null;
        instance = null;
        // Runs after the singleton is cleared, using the handle this object still holds. isInit is
        // reset only after the native teardown.
        nativeUninit(mContext);
        isInit = false;
    }

    // 进入房间
    public void enterRoom(long uid,
                          String userName,
                          long roomId,
                          long sid,
                          long subSid,
                          long lessonId,
                          String courseName,
                          boolean debugEnable,
                          String osVersion,
                          String deviceModel,
                          String cpuType,
                          int cpuNum,
                          float totalMemorySize,
                          String jsonExt) {
        nativeEnterRoom(mContext, uid, userName, roomId, sid, subSid, lessonId, courseName, debugEnable,
                osVersion, deviceModel, cpuType, cpuNum, totalMemorySize, jsonExt);
    }

    // 离开房间
    public void leaveRoom() {
        nativeLeaveRoom(mContext);
    }

    public void postEvent(String module, int eventType, Map<String, String> data) {
        // A module name of "" is dropped silently and no event reaches native code.
        if (module.isEmpty() || module.length() == 0) {
            // 模块名不能为空
        } else {
            nativePostEvent(mContext, module, eventType, data);
        }
    }

    public void postEventLable(String module, int eventType, Map<String, String> data, Map<String, String> label) {
        nativePostEventLabel(mContext, module, eventType, data, label);
    }

    public void setGlobalLabel(Map<String, String> data) {
        nativeSetGlobalLabel(mContext, data);
    }

    public void setMetricsListener(MetricsListener listener) {
        metricsListener = listener;
    }

    private native long nativeInit(String storagePath, String cachePath, String app_id, String version, String sdkVersion);

    private native void nativeUninit(long context);

    private native void nativeEnterRoom(long context,
                                        long uid,
                                        String userName,
                                        long roomId,
                                        long sid,
                                        long subSid,
                                        long lessonId,
                                        String courseName,
                                        boolean debugEnable,
                                        String osVersion,
                                        String deviceModel,
                                        String cpuType,
                                        int cpuNum,
                                        float totalMemorySize,
                                        String jsonExt);

    private native void nativeLeaveRoom(long context);

    private native void nativePostEvent(long context, String module, int eventType, Map<String, String> data);

    private native void nativePostEventLabel(long context, String module, int eventType, Map<String, String> data, Map<String, String> label);

    private native void nativeSetGlobalLabel(long context, Map<String, String> data);

    private String onSystemStatus() {
        // Returns the listener's status text, or an empty string when no listener is registered.
        return metricsListener != null ? metricsListener.getSystemStatus() : "";
    }

    private void onWarnning() {
        if (metricsListener != null) {
            metricsListener.onWarnning();
        }
    }
}
