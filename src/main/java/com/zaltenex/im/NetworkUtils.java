/*
 * Classifies the device's active network by asking ConnectivityManager for that network's
 * capabilities and mapping its transport to a NetworkType.
 */
package com.zaltenex.im;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public class NetworkUtils {
    public enum NetworkType {
        NONE, WIFI, MOBILE, ETHERNET, OTHER
    }

    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null
                : manager.getNetworkCapabilities(manager.getActiveNetwork());
        // A missing ConnectivityManager or null capabilities both report NONE.
        if (capabilities == null) {
            return NetworkType.NONE;
        }
        // Transports are tested in the order WiFi, cellular, Ethernet, so a network carrying
        // several reports the first match; any other transport gives OTHER.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkType.WIFI;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkType.MOBILE;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NetworkType.ETHERNET;
        }
        return NetworkType.OTHER;
    }
}
