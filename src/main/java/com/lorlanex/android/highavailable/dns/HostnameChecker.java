/*
 * Checks a batch of hostnames in the background on a pool of ten threads, one task per hostname.
 * Each task first tries the system resolver and marks the hostname dirty if that fails, then
 * forces a DnsManager lookup that fills the cache. The tasks run after check returns, so the
 * caller gets no result.
 */
package com.lorlanex.android.highavailable.dns;

import com.lorlanex.android.highavailable.log.HALog;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HostnameChecker {

    private static final String TAG = "HostnameChecker";

    private ExecutorService mExecutor;

    public HostnameChecker() {
        mExecutor = Executors.newFixedThreadPool(10);
    }

    public void check(Collection<String> collection) {
        for (String hostname : collection) {
            mExecutor.submit(new CheckTask(hostname));
        }
    }

    private static class CheckTask implements Runnable {

        private String hostname;

        public CheckTask(String hostname) {
            this.hostname = hostname;
        }

        @Override
        public void run() {
            try {
                try {
                    InetAddress address = InetAddress.getByName(hostname);
                    HALog.i(TAG, "got system dns address: " + address.toString());
                } catch (UnknownHostException ex) {
                    HALog.w(TAG, "UnknownHostException: " + hostname);
                    DirtyHost.reportDirtyHost(hostname);
                }

                // The lookup is forced, so the remote resolver is asked even when the system
                // resolver succeeded; an existing cache entry still answers first.
                DnsManager.getAllByName(hostname, true);
            } catch (Exception ex) {
                HALog.w(TAG, "check hostname with exception " + ex.getMessage());
            }
        }
    }
}
