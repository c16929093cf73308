/*
 * Listens for connectivity broadcasts after start, recomputes a coarse network code on each one
 * and calls the listener only when the code differs from the last one seen. start registers the
 * receiver on the application context and stop unregisters it; a stop before start, or a second
 * stop, does nothing because mContext is null.
 */
package com.zaltenex.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches connectivity and reports the network type (0 none, 1 wifi, 2 mobile) whenever it changes.
 */
public class NetworkWatcher {
    private static final String TAG = "NetworkWatcher";

    public interface Listener {
        void onNetworkStatusChanged(int netType);
    }

    private final Listener mListener;
    private final IMLog mLog;
    private Context mContext;
    /**
     * Starts at -1, which netType never returns, so the first broadcast after start always reaches
     * the listener.
     */
    private int mNetType = -1;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int netType = netType(context);
            // Logging and the callback run only on a real change, so repeated broadcasts for the
            // same type stay silent.
            if (netType != mNetType) {
                mNetType = netType;
                mLog.i(TAG, "network type " + netType);
                mListener.onNetworkStatusChanged(netType);
            }
        }
    };

    public NetworkWatcher(Listener listener, IMLog log) {
        mListener = listener;
        mLog = log;
    }

    public void start(Context context) {
        // The application context is kept so the registration is not tied to whatever
        // shorter-lived context was passed in.
        mContext = context.getApplicationContext();
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stop() {
        if (mContext != null) {
            mContext.unregisterReceiver(mReceiver);
            mContext = null;
        }
    }

    /**
     * Returns 0 when there is no active network or it is not connected, 1 for WiFi and 2 for every
     * other connected type, Ethernet included.
     */
    private static int netType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
