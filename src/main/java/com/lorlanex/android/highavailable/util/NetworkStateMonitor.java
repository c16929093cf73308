/*
 * Wraps the platform's default-network callback in a two-method Listener, so callers only hear
 * that the default network was lost or that a new one became available. The Network argument is
 * dropped, so the listener cannot tell which network changed.
 */
package com.lorlanex.android.highavailable.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

/**
 * 监听默认网络的变化.
 */
public class NetworkStateMonitor {

    public interface Listener {
        void onLost();

        void onAvailable();
    }

    private Listener mListener;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Registers for the default network; the listener hears each network that becomes the default
     * and each one lost.
     */
    public void start(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // The field is read at each event, so setListener may be called before or after
                // start; while it is null, events are dropped.
                if (mListener != null) {
                    mListener.onAvailable();
                }
            }

            @Override
            public void onLost(Network network) {
                if (mListener != null) {
                    mListener.onLost();
                }
            }
        });
    }
}
