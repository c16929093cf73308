/*
 * Reduces the active network to a small integer code for the player by checking, in order, the
 * service, an active network, its connection and its transport type.
 */
package com.fenlato.ijkplay.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state for the player: -1 unknown, 0 no network, 1 not connected yet, 2 Wi-Fi, 3 mobile, 4 other.
 */
public class NetworkUtils {

    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return -1;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null) {
            return 0;
        }
        if (!info.isConnected()) {
            return 1;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 2;
        }
        // Only connected networks reach this test, so a connected non-Wi-Fi, non-mobile type such
        // as Ethernet gives 4.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 3 : 4;
    }

    /**
     * True only for code 3, so a mobile network that is still connecting (code 1) does not count.
     */
    public static boolean isMobileConnected(Context context) {
        return getNetworkType(context) == 3;
    }
}
