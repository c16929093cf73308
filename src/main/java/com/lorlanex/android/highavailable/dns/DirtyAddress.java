/*
 * Records, per hostname, addresses that were reported as failing, so that DnsManager can drop them
 * from fresh lookup results. Entries live in a static map guarded by a map lock, and each
 * hostname's Addresses object takes its own lock for add, remove and contains. Nothing expires by
 * itself: an address stays dirty until removeDirtyAddress or clearAll is called.
 */
package com.lorlanex.android.highavailable.dns;

import com.lorlanex.android.highavailable.HighAvailable;
import com.lorlanex.android.highavailable.log.HALog;
import com.lorlanex.android.highavailable.util.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class DirtyAddress {

    private static final String TAG = "DirtyAddress";

    private static final Object mMapLock = new Object();
    private static Map<String, Addresses> mDirtyAddress = new HashMap<String, Addresses>();

    public static void reportDirtyAddress(String hostname, String address) {
        // Reports made while the device has no network are dropped, so failures caused by being
        // offline do not mark the address.
        if (!NetworkUtils.isNetworkConnected(HighAvailable.getAppContext())) {
            HALog.d(TAG, "network is not connected, ignore add dirty address " + hostname + ", " + address);
            return;
        }

        HALog.w(TAG, "add dirty address " + hostname + ", " + address);
        Addresses list;
        synchronized (mMapLock) {
            list = mDirtyAddress.get(hostname);
            if (list == null) {
                list = new Addresses();
                mDirtyAddress.put(hostname, list);
            }
        }
        // The add happens outside the map lock, relying on the Addresses entry's own lock.
        list.add(address);
    }

    public static void removeDirtyAddress(String hostname, String address) {
        HALog.w(TAG, "remove dirty address " + hostname + ", " + address);
        Addresses list;
        synchronized (mMapLock) {
            list = mDirtyAddress.get(hostname);
        }
        if (list != null) {
            list.remove(address);
        }
    }

    public static boolean isDirtyAddress(String hostname, String address) {
        Addresses list;
        synchronized (mMapLock) {
            list = mDirtyAddress.get(hostname);
        }
        // A hostname that was never reported has no entry, so every address counts as clean for
        // it.
        if (list == null) {
            return false;
        }
        return list.contains(address);
    }

    public static void clearAll() {
        synchronized (mMapLock) {
            mDirtyAddress.clear();
        }
    }
}
