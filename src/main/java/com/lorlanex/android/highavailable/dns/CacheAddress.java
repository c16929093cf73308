/*
 * Holds, per hostname, the addresses currently treated as usable, in a process-wide static map.
 * The map lock only guards looking up or creating a hostname's Addresses entry, and the entry is
 * then changed under its own lock, so the two locks are never held together. DnsManager reads this
 * cache before any remote query, and HuanqiuDns replaces a host's entry whenever it finds a faster
 * address.
 */
package com.lorlanex.android.highavailable.dns;

import android.text.TextUtils;

import com.lorlanex.android.highavailable.log.HALog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheAddress {

    private static final String TAG = "CacheAddress";

    private static final Object mMapLock = new Object();
    private static Map<String, Addresses> mCacheAddress = new HashMap<String, Addresses>();

    public static void addAddress(String hostname, Collection<? extends String> addresses) {
        // An empty hostname, or a null or empty collection, is ignored, so this call never creates
        // an empty entry.
        if (!TextUtils.isEmpty(hostname) && addresses != null && addresses.size() != 0) {
            HALog.i(TAG, "add cache " + hostname + ", " + TextUtils.join(",", addresses.toArray()));
            Addresses list;
            synchronized (mMapLock) {
                list = mCacheAddress.get(hostname);
                if (list == null) {
                    list = new Addresses();
                    mCacheAddress.put(hostname, list);
                }
            }
            list.addAll(addresses);
        }
    }

    public static void removeAddress(String hostname, String address) {
        if (!TextUtils.isEmpty(hostname) && !TextUtils.isEmpty(address)) {
            HALog.i(TAG, "remove cache " + hostname + ", " + address);
            Addresses list;
            synchronized (mMapLock) {
                list = mCacheAddress.get(hostname);
            }
            if (list != null) {
                list.remove(address);
            }
        }
    }

    public static List<String> getAllByName(String hostname) {
        Addresses list;
        synchronized (mMapLock) {
            list = mCacheAddress.get(hostname);
        }
        // An unknown hostname yields a new empty list rather than null.
        return list != null ? list.getAll() : new ArrayList<String>();
    }

    public static String getByName(String hostname) {
        List<String> list = getAllByName(hostname);
        if (list != null && list.size() > 0) {
            // Returns the first address in insertion order: after addAddress(h, [a, b]) and then
            // addAddress(h, [b, c]) the list is a, b, c, and a is returned.
            return list.get(0);
        }
        return null;
    }

    public static void clear(String hostname) {
        synchronized (mMapLock) {
            mCacheAddress.remove(hostname);
        }
    }

    public static void clearAll() {
        synchronized (mMapLock) {
            mCacheAddress.clear();
        }
    }
}
