/*
 * Resolves a hostname through a set of HTTP lookup servers and then picks one address by probing
 * each of them. A lookup asks the servers in order of their last measured response time until one
 * answers. It then parses the JSON reply for the matching host entry, with its address list and an
 * optional check URL and pattern. Every address is probed in parallel, the first to pass the check
 * is returned, and each new fastest address replaces the host's entry in CacheAddress.
 */
package com.lorlanex.android.highavailable.dns;

import android.text.TextUtils;

import com.lorlanex.android.highavailable.connection.MyHostnameVerifier;
import com.lorlanex.android.highavailable.connection.MySSLSocketFactory;
import com.lorlanex.android.highavailable.log.HALog;
import com.lorlanex.android.highavailable.util.HashUtils;
import com.lorlanex.android.highavailable.util.HttpGet;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HuanqiuDns implements Dns {

    private static final String TAG = "HuanqiuDns";

    /**
     * Each server carries its last measured response time, and the list is re-sorted on every
     * query, so this order is mutable state shared between calls.
     */
    private List<DnsServer> mDnsServers;

    public HuanqiuDns() {
        mDnsServers = new ArrayList<>();
        // Each entry reads the same ha.dns.server system property and falls back to its own
        // default.
        mDnsServers.add(new DnsServer(System.getProperty("ha.dns.server", "203.0.113.10:8080")));
        mDnsServers.add(new DnsServer(System.getProperty("ha.dns.server", "203.0.113.11:8080")));
        mDnsServers.add(new DnsServer(System.getProperty("ha.dns.server", "203.0.113.20:8080")));
        mDnsServers.add(new DnsServer(System.getProperty("ha.dns.server", "203.0.113.21:8080")));

        // Shuffling means that while every server still has time 0, the stable sort in
        // queryDataFromDnsServer keeps this random order, which spreads first queries across the
        // servers.
        Collections.shuffle(mDnsServers);
    }

    @Override
    public List<String> getAllByName(String hostname) {
        // Null comes back at each stage that fails: no server answered, the reply has no usable
        // entry for this host, or no address passed the check.
        String data = queryDataFromDnsServer(mDnsServers, hostname);
        if (data == null) {
            return null;
        }

        HostnameDetail hostnameDetail = getHostnameDetail(hostname, data);
        if (hostnameDetail == null) {
            return null;
        }

        String address = getAvailableAddress(hostnameDetail);
        if (TextUtils.isEmpty(address)) {
            return null;
        }

        // On success the result is an immutable list holding exactly one address.
        return Collections.singletonList(address);
    }

    @Override
    public String getByName(String hostname) {
        List<String> list = getAllByName(hostname);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    private String queryDataFromDnsServer(List<DnsServer> dnsServers, String hostname) {
        // try the fastest servers first
        Collections.sort(dnsServers, new Comparator<DnsServer>() {
            @Override
            public int compare(DnsServer o1, DnsServer o2) {
                if (o1.getTime() < o2.getTime()) {
                    return -1;
                } else if (o1.getTime() > o2.getTime()) {
                    return 1;
                }
                return 0;
            }
        });

        // Servers whose last query failed carry a huge time, so they are tried last; the loop
        // stops at the first non-null reply.
        for (DnsServer dnsServer : dnsServers) {
            String data = queryDataFromDnsServer(dnsServer, hostname);
            if (data != null) {
                return data;
            }
        }

        return null;
    }

    /**
     * Synchronized on this instance, so only one lookup request is in flight at a time across all
     * threads that use this resolver.
     */
    private synchronized String queryDataFromDnsServer(DnsServer dnsServer, String hostname) {
        HALog.i(TAG, "begin query ip, server: " + dnsServer + ", " + hostname);

        String url = "http://" + dnsServer.getServer() + "/host2allip";
        // The request time is in whole seconds, and _auth is HashUtils.md5 of hostname, a bar and
        // those seconds. For example, host a.com at second 1000 hashes a.com|1000.
        String t = "" + System.currentTimeMillis() / 1000;
        String auth = HashUtils.md5(hostname + "|" + t);

        try {
            long begin = System.currentTimeMillis();
            final String ret = HttpGet.Builder()
                    .setUrl(url)
                    .addParam("_t", t)
                    .addParam("_t", t)
                    .addParam("_p", hostname)
                    .addParam("_auth", auth)
                    .create()
                    .connect();
            long end = System.currentTimeMillis();
            // The elapsed time of a successful request becomes this server's sort key for the next
            // query.
            dnsServer.setTime(end - begin);
            HALog.i(TAG, "finish query ip: " + ret);
            return ret;
        } catch (IOException ex) {
            // A failed server gets a very large time, so the next sort puts it behind every server
            // that answered.
            dnsServer.setTime(9999999999l);
            HALog.w(TAG, "query ip with exception, " + ex.getMessage());
            return null;
        }
    }

    /**
     * Expects JSON shaped like {"hosts":[{"host":..., "iplist":[...], "checkopt":{"check_url":...,
     * "check_val":...}}]}. The first entry whose host matches case-insensitively decides the
     * result.
     */
    private HostnameDetail getHostnameDetail(String hostname, String data) {
        if (TextUtils.isEmpty(hostname) || TextUtils.isEmpty(data)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has("hosts")) {
                Object object = jsonObject.get("hosts");
                if (object instanceof JSONArray) {
                    JSONArray hostsArray = (JSONArray) object;
                    for (int i = 0; i < hostsArray.length(); i++) {
                        JSONObject hostObject = hostsArray.getJSONObject(i);
                        String host = hostObject.getString("host");
                        if (!hostname.equalsIgnoreCase(host)) {
                            continue;
                        }

                        List<String> addresses = new ArrayList<String>();
                        JSONArray iplistArray = hostObject.getJSONArray("iplist");
                        for (int j = 0; j < iplistArray.length(); j++) {
                            addresses.add(iplistArray.getString(j));
                        }

                        // A matching entry with an empty iplist ends the search with null instead
                        // of trying later entries.
                        if (addresses.size() <= 0) {
                            return null;
                        }

                        // Check options that are absent stay empty strings, which getAddressRTT
                        // treats as no check at all.
                        String checkUrl = "";
                        String checkValue = "";

                        if (hostObject.has("checkopt")) {
                            JSONObject checkOptObject = hostObject.getJSONObject("checkopt");
                            if (checkOptObject.has("check_url")) {
                                checkUrl = checkOptObject.getString("check_url");
                            }
                            if (checkOptObject.has("check_val")) {
                                checkValue = checkOptObject.getString("check_val");
                            }
                        }

                        // The host name as spelled in the reply, not the caller's spelling, is
                        // kept; it later serves as the cache key and the Host header.
                        return new HostnameDetail(host, addresses, checkUrl, checkValue);
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed reply, or an entry missing its host or iplist field, lands here and
            // yields null.
            e.printStackTrace();
        }

        return null;
    }

    // Checks all addresses in parallel and returns once the first one has passed the check.
    public String getAvailableAddress(HostnameDetail hostnameDetail) {
        final List<String> addresses = hostnameDetail.getAddresses();
        if (addresses == null || addresses.size() == 0) {
            return null;
        }

        // One-element arrays let the anonymous tasks change these values: the best RTT so far (-1
        // means none yet), its address, and the count of probes still running.
        final long[] faster = { -1l };
        final String[] address = { null };
        final int[] remaining = { addresses.size() };

        // updateLock guards the best result. This thread holds waitLock until wait() releases it,
        // so no task can notify before the wait has begun.
        final Object updateLock = new Object();
        final Object waitLock = new Object();
        synchronized (waitLock) {
            try {
                final String host = hostnameDetail.getHostname();
                final String checkUrl = hostnameDetail.getCheckUrl();
                final String checkValue = hostnameDetail.getCheckValue();

                // At most three probes run at once; with five addresses, two wait in the queue.
                ExecutorService executor = Executors.newFixedThreadPool(3);
                for (int i = 0 ; i < addresses.size(); i++) {
                    final String tempAddress = addresses.get(i);
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            long ret = getAddressRTT(host, tempAddress, checkUrl, checkValue);
                            if (ret > 0) {
                                synchronized (updateLock) {
                                    // A faster later result replaces the earlier one and rewrites
                                    // the host's cache entry, even after this method has returned.
                                    if (faster[0] < 0 || ret < faster[0]) {
                                        faster[0] = ret;
                                        address[0] = tempAddress;

                                        CacheAddress.clear(host);
                                        CacheAddress.addAddress(host, Collections.singletonList(tempAddress));
                                    }
                                }
                            }

                            synchronized (waitLock) {
                                remaining[0]--;
                                // Wakes the caller on the first passing probe, or after the last
                                // probe when none passed, in which case address[0] stays null.
                                if (ret > 0 || remaining[0] == 0) {
                                    waitLock.notify();
                                }
                            }
                        }
                    });
                }
                // Queued probes still run after shutdown, and the pool's threads end once the
                // queue drains.
                executor.shutdown();

                // wait() releases waitLock and blocks; only the first notify matters, and later
                // ones find no waiter.
                waitLock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // The value read here is the first passing address, or a faster one that was recorded
        // before this thread resumed.
        return address[0];
    }

    // Returns the round trip time in ms, 1 when no check is configured, or -1 when the address is unusable.
    private long getAddressRTT(String hostname, String address, String checkUrl, String checkValue) {
        if (TextUtils.isEmpty(hostname) || TextUtils.isEmpty(address)) {
            return -1;
        }

        // With no check configured every address scores 1, so the first probe to finish wins,
        // because a later 1 is not smaller than the stored 1.
        if (TextUtils.isEmpty(checkUrl) || TextUtils.isEmpty(checkValue)) {
            return 1;
        }

        HALog.i(TAG, String.format("begin check address available %s, %s, %s, %s", hostname, address, checkUrl, checkValue));

        checkUrl = checkUrl.replaceFirst("@IP@", address);
        HttpURLConnection connection = null;
        InputStream is = null;

        try {
            long begin = System.currentTimeMillis();

            URL myURL = new URL(checkUrl);
            connection = (HttpURLConnection)myURL.openConnection();
            // Two-second limits on connecting and on each read bound a probe, so one dead address
            // cannot hold a pool thread for long.
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);

            connection.setRequestMethod("GET");
            connection.setDoInput(true);

            if (!TextUtils.isEmpty(address)) {
                // The request goes to the raw address, so the Host header is set to the real
                // hostname, and for HTTPS the verifier and socket factory are built with that
                // hostname too.
                connection.setRequestProperty("Host", hostname);
                if (connection instanceof HttpsURLConnection) {
                    HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
                    MyHostnameVerifier hostnameVerifier = new MyHostnameVerifier(hostname);
                    httpsConnection.setHostnameVerifier(hostnameVerifier);
                    MySSLSocketFactory sslSocketFactory = new MySSLSocketFactory(hostname);
                    httpsConnection.setSSLSocketFactory(sslSocketFactory);
                }
            }

            final int responseCode = connection.getResponseCode();

            // Only a 200 response is read; any other code falls through to -1.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                StringBuilder sb = new StringBuilder();

                int length = -1;
                char[] buffer = new char[1024];
                is = connection.getInputStream();
                InputStreamReader reader = new InputStreamReader(is);

                while ((length = reader.read(buffer)) != -1) {
                    sb.append(buffer, 0, length);
                }

                String content = sb.toString();
                // The measured time covers connecting, the request and the full body read.
                long end = System.currentTimeMillis();

                HALog.i(TAG, "got return message " + content);

                // an unusable check pattern does not reject the address
                boolean result = true;
                try {
                    // checkValue is treated as a regular expression that may match anywhere in the
                    // body; for example, the pattern ok is found in the body status: ok.
                    result = Pattern.compile(checkValue).matcher(content).find();
                } catch (Exception ex) {
                    HALog.i(TAG, "check address regex with exception, " + ex.getMessage());
                }

                if (result) {
                    HALog.i(TAG, "got available address " + hostname + ", " + address);
                    // The elapsed milliseconds, which getAvailableAddress compares to pick the
                    // fastest address.
                    return end - begin;
                }
            }
        } catch(IOException ex) {
            HALog.w(TAG, "check address with exception: " + ex.getMessage());
        } finally {
            // The stream and the connection are released on every path, including the early return
            // above.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if(connection != null) {
                connection.disconnect();
            }
        }

        return -1;
    }

    /**
     * Pairs a server's host:port string with the duration of its last query; time starts at 0, so
     * servers not yet queried sort first.
     */
    private static class DnsServer {

        private String server;
        private long time;

        public DnsServer(String server) {
            this.server = server;
            this.time = 0l;
        }

        public String getServer() {
            return server;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    /**
     * Parsed lookup result for one host: its addresses plus the optional check URL template and
     * response pattern, where empty strings mean no check.
     */
    private static class HostnameDetail {

        private String hostname;
        private List<String> addresses;
        private String checkUrl;
        private String checkValue;

        public HostnameDetail(String hostname, List<String> addresses, String checkUrl, String checkValue) {
            this.hostname = hostname;
            this.addresses = addresses;
            this.checkUrl = checkUrl;
            this.checkValue = checkValue;
        }

        public String getHostname() {
            return hostname;
        }

        public List<String> getAddresses() {
            return addresses;
        }

        public String getCheckUrl() {
            return checkUrl;
        }

        public String getCheckValue() {
            return checkValue;
        }

    }
}
