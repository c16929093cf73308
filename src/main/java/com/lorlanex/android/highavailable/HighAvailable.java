/*
 * Holds process-wide static configuration for a layer that can send requests to separately
 * resolved addresses: the application context, an HttpDns on/off switch, and a set of business
 * hostnames. init seeds that set once and starts a network monitor. When the network comes back,
 * the monitor clears DirtyAddress and CacheAddress and passes the set to the hostname checker.
 * init must run before getAppContext is called, and the SSL socket factory depends on
 * getAppContext. addBizHostname adds to the same set under the same class lock that init uses.
 */
package com.lorlanex.android.highavailable;

import android.content.Context;

import com.lorlanex.android.highavailable.dns.CacheAddress;
import com.lorlanex.android.highavailable.dns.DirtyAddress;
import com.lorlanex.android.highavailable.dns.HostnameChecker;
import com.lorlanex.android.highavailable.log.HALog;
import com.lorlanex.android.highavailable.log.HALogger;
import com.lorlanex.android.highavailable.util.NetworkStateMonitor;

import java.util.HashSet;
import java.util.Set;

public class HighAvailable {
    private static final String TAG = "HighAvailable";

    /**
     * Set on every init call, including repeated ones. getAppContext throws until it is set.
     */
    private static Context sAppContext;

    /**
     * Becomes true only at the end of the synchronized block, so any later init call skips seeding
     * and monitor setup.
     */
    private static boolean sInitialized;

    /**
     * Defaults to true. The HAHttpUrlConnection constructor reads it once per connection, so a
     * change affects only connections created afterwards.
     */
    private static boolean sHttpDnsEnable = true;

    /**
     * 存放需要进行高可用处理的host.
     */
    private static Set<String> sBizHostName = new HashSet<>();

    private static NetworkStateMonitor sMonitor;

    /**
     * init replaces this with a fresh instance. The listener reads the field when the network
     * comes back, so it uses whatever instance is current then.
     */
    private static HostnameChecker sHostnameChecker = new HostnameChecker();

    public static void init(Context context) {
        // Runs before the lock and the initialized check, so a repeated init still overwrites the
        // context even though setup is skipped.
        sAppContext = context.getApplicationContext();
        synchronized (HighAvailable.class) {
            if (sInitialized) {
                return;
            }
            sBizHostName.add("im.service-one.example");
            sBizHostName.add("fb.service-one.example");
            sBizHostName.add("uagent.service-one.example");
            sBizHostName.add("kjapi.service-one.example");
            sBizHostName.add("mapp.service-one.example");
            sBizHostName.add("kjapi.service-two.example");
            sBizHostName.add("mapp.service-two.example");
            sBizHostName.add("kjapi.service-three.example");
            sBizHostName.add("mapp.service-three.example");
            sBizHostName.add("media-a.cdn.service-one.example");
            sBizHostName.add("media-b.cdn.service-one.example");

            sHostnameChecker = new HostnameChecker();
            // The null check plus the initialized flag keep a single monitor and listener for the
            // process.
            if (sMonitor == null) {
                sMonitor = new NetworkStateMonitor();
                sMonitor.setListener(new NetworkStateMonitor.Listener() {
                    @Override public void onLost() {
                        HALog.i(TAG, "network lost");
                    }

                    @Override public void onAvailable() {
                        HALog.i(TAG, "network available");
                        // Both address stores are emptied before the check below, so the re-check
                        // of the hostnames starts from cleared state.
                        DirtyAddress.clearAll();
                        CacheAddress.clearAll();
                        // The set is read at callback time, so hostnames added later through
                        // addBizHostname are also checked.
                        sHostnameChecker.check(sBizHostName);
                    }
                });
                sMonitor.start(sAppContext);
            }

            sInitialized = true;
        }
    }

    /**
     * Throws IllegalStateException if init has never run. The SSL socket factory calls this for
     * its session cache.
     */
    public static Context getAppContext() {
        if (sAppContext == null) {
            throw new IllegalStateException("HighAvailable not set yet!");
        }
        return sAppContext;
    }

    /**
     * 打开或关闭HttpDns.
     */
    public static void setHttpDnsEnable(boolean enable) {
        sHttpDnsEnable = enable;
    }

    public static boolean isHttpDnsEnable() {
        return sHttpDnsEnable;
    }

    /**
     * 设置日志.
     */
    public static void setLogger(HALogger logger) {
        HALog.setLogger(logger);
    }

    /**
     * 添加需要进行高可用处理的域名.
     */
    public static void addBizHostname(String bizHost) {
        synchronized (HighAvailable.class) {
            // A null hostname is ignored. A duplicate collapses in the set.
            if (bizHost != null) {
                sBizHostName.add(bizHost);
            }
        }
    }

}
