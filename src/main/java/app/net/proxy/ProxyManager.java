/*
 * Builds ordered lists of proxy endpoints for the current network from four sources: a direct
 * entry, a hard-coded table, addresses from a background host lookup, and a second configured
 * list. A ProxyIpFetcher thread stores its lookup result in dnsProxyMap under the network key. The
 * first fetcher starts eight seconds after construction, and getProxyInfos starts another when the
 * data is more than a minute old. getProxyInfos reads the maps under the instance lock, drops
 * entries already in resolvedIpMap, and orders the sources by proxySource. It then asks
 * ProxyUtils.pickProxies for up to size entries, and retries with the unfiltered lists when
 * nothing is picked.
 */
package app.net.proxy;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import sg.bigo.opensdk.rtm.internal.proxy.ProxyInfo;
import sg.bigo.opensdk.utils.Log;

import app.base.TaskExecutors;
import app.config.ProxyConfigProvider;
import app.net.ProxyDnsConfig;
import app.net.ProxyResolver;
import app.util.ProxyUtils;

public class ProxyManager {
    /**
     * Elapsed-realtime stamp of the last finished fetch, starting at 0. The fetcher thread writes
     * it, and getProxyInfos compares it with the clock to decide whether to fetch again.
     */
    public long lastUpdateTime;
    public Context context;

    /**
     * Lookup results per network key. Each finished fetch replaces the list for its key, and all
     * reads and writes happen under the instance lock.
     */
    public final LinkedHashMap<String, ArrayList<InetAddress>> dnsProxyMap = new LinkedHashMap<>();
    /**
     * Addresses per network key that getProxyInfos removes from the preferred lists. Matching
     * entries remain only in the fallback lists.
     */
    public final LinkedHashMap<String, ArrayList<InetAddress>> resolvedIpMap = new LinkedHashMap<>();
    /**
     * At most one direct proxy address per network key. When present it leads every preferred
     * list, on port 80.
     */
    public final LinkedHashMap<String, InetAddress> directProxyMap = new LinkedHashMap<>();
    public ProxyDnsConfig config;
    public ProxyResolver resolver;

    private static final String TAG = "tobsdk-net-proxy";

    public ProxyManager(Context context, ProxyDnsConfig config, ProxyResolver resolver) {
        this.context = context;
        this.config = config;
        this.resolver = resolver;

        // The first fetch is deferred eight seconds and runs on its own thread, so the blocking
        // name lookups never run on the handler.
        TaskExecutors.getHandler().postDelayed(new Runnable() {

            @Override
            public void run() {
                new ProxyIpFetcher().start();
            }
        }, 8000);
    }

    /**
     * Resolves the proxy hosts by name and publishes the result for the current network. Each
     * stale read in getProxyInfos starts a fresh instance.
     */
    public class ProxyIpFetcher extends Thread {

        @Override
        public void run() {
            ArrayList<InetAddress> proxyIps = new ArrayList<>();

            try {
                String proxyUrl = "";
                // Every address of the main host is kept. A lookup failure is logged and leaves
                // the list empty, which sends the code on to the backup hosts.
                InetAddress[] addresses = InetAddress.getAllByName(proxyUrl);
                if (addresses != null) {
                    proxyIps.addAll(Arrays.asList(addresses));
                }
            } catch (Exception e) {
                Log.w(TAG, "resolve proxy url failed", e);
            }

            // If too few addresses were resolved, try the backup hosts.
            if (proxyIps.size() <= 1) {
                // The three backups share one try block, so a failed lookup skips the backups
                // after it, while addresses already added stay in the list. Empty host names are
                // skipped.
                try {
                    String firstUrl = "";
                    if (!TextUtils.isEmpty(firstUrl)) {
                        proxyIps.add(InetAddress.getByName(firstUrl));
                    }

                    String secUrl = "";
                    if (!TextUtils.isEmpty(secUrl)) {
                        proxyIps.add(InetAddress.getByName(secUrl));
                    }

                    String thirdUrl = "";
                    if (!TextUtils.isEmpty(thirdUrl)) {
                        proxyIps.add(InetAddress.getByName(thirdUrl));
                    }

                } catch (Exception e) {
                    Log.w(TAG, "resolve proxy ip failed", e);
                }
            }

            // The host addresses are joined with spaces only for the log line.
            StringBuilder builder = new StringBuilder();
            for (InetAddress address : proxyIps) {
                builder.append(address.getHostAddress()).append(' ');
            }
            Log.i(TAG, "GetProxyInfoThread get proxy ip: " + builder.toString());

            // Uses the same monitor as getProxyInfos and the two flag checks, so readers never see
            // the map mid-update. The network key is computed when the result is stored, not when
            // the lookup began.
            synchronized (ProxyManager.this) {
                dnsProxyMap.put(ProxyUtils.getNetworkKey(context), proxyIps);
            }

            // Set after every fetch, whether it succeeded or not, so an empty result also counts
            // as fresh for the next minute.
            lastUpdateTime = SystemClock.elapsedRealtime();
        }

    }

    /**
     * Returns up to size proxies in an order chosen by proxySource. With 1 the hard-coded list
     * comes first, with 2 the DNS results, and with 3 the dropbox list; the direct entry always
     * leads. The whole method runs under the instance lock.
     */
    public List<ProxyInfo> getProxyInfos(int size, int proxySource) {
        synchronized (this) {
            long now = SystemClock.elapsedRealtime();
            // Starts a background refetch once more than 60 000 ms have passed since the last one,
            // but this call still uses the old data. While lastUpdateTime is 0, any call made more
            // than a minute after boot qualifies.
            if (Math.abs(now - lastUpdateTime) > 60 * 1000) {
                new ProxyIpFetcher().start();
            }

            boolean isProxyDup = true;
            Log.d(TAG, "getProxyInfos size: " + size + ", " + "proxySource: " + proxySource + ", dup: " + isProxyDup);

            String os = ProxyUtils.getNetworkKey(context);
            // May be null when nothing is recorded for this network, in which case the filters
            // below keep every entry.
            List<InetAddress> resolvedIps = resolvedIpMap.get(os);

            // Each source gets a preferred list without the addresses found in resolvedIps, and an
            // all list that keeps them. The direct entry has only a preferred list.
            List<ProxyInfo> directProxyInfos = new ArrayList<>();

            List<ProxyInfo> hardCodeProxyInfos = new ArrayList<>();
            List<ProxyInfo> allHardCodeProxyInfos = new ArrayList<>();
            List<ProxyInfo> dnsProxyInfos = new ArrayList<>();
            List<ProxyInfo> allDnsProxyInfos = new ArrayList<>();
            List<ProxyInfo> dropboxProxyInfos = new ArrayList<>();
            List<ProxyInfo> allDropboxProxyInfos = new ArrayList<>();

            List[] fullProxyList = null, allFullProxyList = null;

            // 首先是直连到proxy
            InetAddress resolvedIp = directProxyMap.get(os);
            if (resolvedIp != null) {
                // Direct and DNS entries always use port 80, and every entry gets the same user
                // key and header tag.
                ProxyInfo directProxyInfo = new ProxyInfo(ProxyUtils.ipToInt(resolvedIp.getAddress()), (short) 80,
                        buildUserKey(0, 0),
                        buildHeaderTag(98, 34));
                directProxyInfos.add(directProxyInfo);
            }

            // java写死地址
            List<InetSocketAddress> proxyAddressFromConfig = ProxyConfigProvider.getHardCodeProxyList(os);
            if (proxyAddressFromConfig != null) {
                for (InetSocketAddress address : proxyAddressFromConfig) {
                    // Null entries and unresolved socket addresses are skipped, because ipToInt
                    // needs raw address bytes.
                    if (address == null || address.getAddress() == null) {
                        continue;
                    }

                    // The port is narrowed to short, so ports above 32767 wrap to negative values;
                    // for example, 40000 becomes -25536.
                    ProxyInfo hardCodeProxyInfo = new ProxyInfo(ProxyUtils.ipToInt(address.getAddress().getAddress()), (short) address.getPort(),
                            buildUserKey(0, 0),
                            buildHeaderTag(98, 34));
                    allHardCodeProxyInfos.add(hardCodeProxyInfo);

                    // Addresses already in the resolved list are kept only in the full list.
                    if (resolvedIps != null && resolvedIps.contains(address.getAddress())) {
                        continue;
                    }
                    hardCodeProxyInfos.add(hardCodeProxyInfo);
                }
            }
            Log.d(TAG, "getProxyInfos for hard code proxy : " + hardCodeProxyInfos + ", all: " + allHardCodeProxyInfos);

            // DNS解析到的地址
            ArrayList<InetAddress> fetchedProxyInfo = dnsProxyMap.get(os);
            if (fetchedProxyInfo != null) {
                for (InetAddress address : fetchedProxyInfo) {
                    if (address == null) {
                        continue;
                    }

                    ProxyInfo remoteFetchProxyInfo = new ProxyInfo(ProxyUtils.ipToInt(address.getAddress()), (short) 80,
                            buildUserKey(0, 0),
                            buildHeaderTag(98, 34));
                    allDnsProxyInfos.add(remoteFetchProxyInfo);

                    // Addresses already in the resolved list are kept only in the full list.
                    if (resolvedIps != null && resolvedIps.contains(address)) {
                        continue;
                    }
                    dnsProxyInfos.add(remoteFetchProxyInfo);
                }
            }
            Log.d(TAG, "getProxyInfos for dns proxy : " + dnsProxyInfos + ", all: " + allDnsProxyInfos);

            // This third source comes from ProxyConfigProvider and is not keyed by network. It
            // gets the same null check and resolvedIps filtering as the hard-coded list.
            List<InetSocketAddress> dropboxLbsProxys = ProxyConfigProvider.getDropboxLbsProxys();
            if (dropboxLbsProxys != null) {
                for (InetSocketAddress ipPort : dropboxLbsProxys) {
                    if (ipPort == null || ipPort.getAddress() == null) {
                        continue;
                    }

                    ProxyInfo proxyInfo = new ProxyInfo(ProxyUtils.ipToInt(ipPort.getAddress().getAddress()), (short) ipPort.getPort(),
                            buildUserKey(0, 0),
                            buildHeaderTag(98, 34));
                    allDropboxProxyInfos.add(proxyInfo);

                    // Addresses already in the resolved list are kept only in the full list.
                    if (resolvedIps != null && resolvedIps.contains(ipPort.getAddress())) {
                        continue;
                    }

                    dropboxProxyInfos.add(proxyInfo);
                }
            }

            Log.d(TAG, "getProxyInfos for dropbox proxy : " + dropboxProxyInfos + ", all: " + allDropboxProxyInfos);

            // The preferred arrays put the direct entry first. The fallback arrays leave it out
            // and differ only in the order of the other sources.
            if (proxySource == 1) {
                fullProxyList = new List[]{
                        directProxyInfos,
                        hardCodeProxyInfos,
                        dnsProxyInfos,
                        dropboxProxyInfos
                };
                allFullProxyList = new List[]{
                        allHardCodeProxyInfos, allDnsProxyInfos, allDropboxProxyInfos
                };
            } else if (proxySource == 2) {
                fullProxyList = new List[]{
                        directProxyInfos,
                        dnsProxyInfos,
                        hardCodeProxyInfos,
                        dropboxProxyInfos,
                };
                allFullProxyList = new List[] {
                        allDnsProxyInfos, allHardCodeProxyInfos, allDropboxProxyInfos,
                };
            } else if (proxySource == 3) {
                fullProxyList = new List[]{
                        directProxyInfos,
                        dropboxProxyInfos,
                        hardCodeProxyInfos,
                        dnsProxyInfos
                };
                allFullProxyList = new List[]{
                        allDropboxProxyInfos,
                        allHardCodeProxyInfos,
                        allDnsProxyInfos,

                };
            } else {
                // For any other value both arrays stay null and are passed to pickProxies as they
                // are.
                Log.e(TAG, "getProxyInfos met unknown proxySource " + proxySource);
            }

            List<ProxyInfo> res = ProxyUtils.pickProxies(fullProxyList, size, isProxyDup);
            Log.d(TAG, "getProxyInfos res: " + res);

            // The fallback runs only when filtering left nothing to pick, for example when every
            // known address already appears in resolvedIps.
            if (res.isEmpty()) {
                res = ProxyUtils.pickProxies(allFullProxyList, size, isProxyDup);
                Log.d(TAG, "getProxyInfos res all: " + res);
            }

            return res;
        }
    }

    /**
     * Appends the two ints with no separator, so (0, 0) gives "user_00", and (1, 23) gives
     * "user_123", the same as (12, 3).
     */
    public final String buildUserKey(int clientId, int pkgKey) {
        StringBuilder sb = new StringBuilder();
        sb.append("user_")
                .append(clientId)
                .append(pkgKey);
        return sb.toString();
    }

    /**
     * Joins the two ints the same way between a fixed prefix and suffix, so (98, 34) puts 9834
     * between them.
     */
    public final String buildHeaderTag(int clientId, int pkgKey) {
        StringBuilder sb = new StringBuilder();
        sb.append("PROXY_PASSWORD_PREFIX")
                .append(clientId)
                .append(pkgKey).append("PROXY_PASSWORD_SUFFIX");

        return sb.toString();
    }

    /**
     * 是否必须使用代理.
     */
    public synchronized boolean isProxyForce(String magicName) {
        // Returns true only when the config for magicName exists, has at least three elements, and
        // has bit 0x4 set in element 0. For example, {5, 0, 0} is forced because 5 & 4 = 4.
        int[] hardCodeProxyConfig = ProxyConfigProvider.getHardCodeProxyConfig(magicName);
        boolean forced = null != hardCodeProxyConfig && hardCodeProxyConfig.length >= 3
                && (hardCodeProxyConfig[0] & 0x4) != 0;

        Log.i(TAG, "ProxyManager.isProxyForce: " + forced + ", magic: " + magicName);
        return forced;
    }

    /**
     * 是否优先使用代理.
     */
    public synchronized boolean isProxyPrefer(String magicName) {
        // Same checks as isProxyForce but on bit 0x1, so {5, 0, 0} is both preferred and forced,
        // while {4, 0, 0} is only forced.
        int[] hardCodeProxyConfig = ProxyConfigProvider.getHardCodeProxyConfig(magicName);
        boolean prefer = null != hardCodeProxyConfig && hardCodeProxyConfig.length >= 3
                && (hardCodeProxyConfig[0] & 0x1) != 0;
        Log.i(TAG, "ProxyManager.isProxyPrefer: " + prefer + ", magic: " + magicName);
        return prefer;
    }

}
