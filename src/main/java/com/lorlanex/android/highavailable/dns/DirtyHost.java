/*
 * Tracks hostnames whose resolution has been reported as failing, using a static map as a set (key
 * and value are the same hostname) under one lock. DnsManager only asks the remote resolver about
 * a hostname when it is marked here or when the query is forced.
 */
package com.lorlanex.android.highavailable.dns;

import android.text.TextUtils;

import com.lorlanex.android.highavailable.HighAvailable;
import com.lorlanex.android.highavailable.log.HALog;
import com.lorlanex.android.highavailable.util.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class DirtyHost {

    private static final String TAG = "DirtyHost";

    private static final Object mMapLock = new Object();
    private static Map<String, String> mDirtyHost = new HashMap<String, String>();

    public static void reportDirtyHost(String hostname) {
        // Offline reports are ignored, so a lost connection does not mark every host as dirty.
        if (!NetworkUtils.isNetworkConnected(HighAvailable.getAppContext())) {
            HALog.d(TAG, "network is not connected, ignore add dirty host " + hostname);
            return;
        }

        HALog.w(TAG, "add dirty host " + hostname);
        synchronized (mMapLock) {
            // Reporting the same hostname again only overwrites its entry with the same value.
            mDirtyHost.put(hostname, hostname);
        }
    }

    public static void removeDirtyHost(String hostname) {
        HALog.w(TAG, "remove dirty host " + hostname);
        synchronized (mMapLock) {
            mDirtyHost.remove(hostname);
        }
    }

    public static boolean isDirtyHost(String hostname) {
        // Null or empty names are never dirty, and the lock is not taken for them.
        if (TextUtils.isEmpty(hostname)) {
            return false;
        }

        synchronized (mMapLock) {
            return mDirtyHost.containsKey(hostname);
        }
    }

    public static void clearAll() {
        synchronized (mMapLock) {
            mDirtyHost.clear();
        }
    }
}
