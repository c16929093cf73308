/*
 * Resolves a hostname to addresses by first consulting CacheAddress and only then, when forced or
 * when DirtyHost marks the host, the pluggable resolver held in mDns. Addresses marked in
 * DirtyAddress are removed from fresh results, and whatever remains is added to the cache, so
 * later calls are answered without a query.
 */
package com.lorlanex.android.highavailable.dns;

import android.text.TextUtils;

import com.lorlanex.android.highavailable.log.HALog;

import java.util.ArrayList;
import java.util.List;

public class DnsManager {

    private static final String TAG = "DnsManager";

    private static Dns mDns = new HuanqiuDns();

    public static void setDns(Dns dns) {
        mDns = dns;
    }

    public static List<String> getAllByName(String hostname) {
        return getAllByName(hostname, false);
    }

    public static List<String> getAllByName(String hostname, boolean forceQuery) {
        List<String> list = CacheAddress.getAllByName(hostname);
        // A non-empty cache wins even when forceQuery is true.
        if (list != null && list.size() > 0) {
            return list;
        }

        if (forceQuery || DirtyHost.isDirtyHost(hostname)) {
            list = mDns.getAllByName(hostname);
            HALog.i(TAG, "got address from httpdns " + hostname + ", " + (list != null ? TextUtils.join(",", list) : ""));
            if (list != null) {
                List<String> removeList = new ArrayList<String>();
                for (String address : list) {
                    if (DirtyAddress.isDirtyAddress(hostname, address)) {
                        removeList.add(address);
                    }
                }
                list.removeAll(removeList);

                // A result left empty after filtering is not cached, so the next call queries
                // again.
                if (list.size() > 0) {
                    CacheAddress.addAddress(hostname, list);
                }
            }
            return list;
        }

        // Reached when the cache is empty and no query is allowed. For example, with a hostname
        // absent from the cache, not dirty and forceQuery false, the empty list from CacheAddress
        // is returned.
        return list;
    }

    public static String getByName(String hostname) {
        List<String> list = getAllByName(hostname);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }
}
