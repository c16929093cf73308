/*
 * Base type for one proxy connection: it holds the target address, proxy entry, listener and
 * config, plus traffic and timing counters for subclasses to update. open is left to the subclass,
 * and the static create method always returns a DefaultProxyLink.
 */
package app.net.route;

import java.net.InetSocketAddress;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import app.link.LinkConfig;
import app.net.link.LinkOptions;
import app.net.proxy.ProxyManager;
import sg.bigo.opensdk.rtm.internal.proxy.ProxyInfo;

public abstract class ProxyLink {

    // Source of the per-instance id
    public static final AtomicInteger nextId = new AtomicInteger(0);
    public long closeTime = 0;

    public long bytesSent;
    public long bytesRecv;
    public final InetSocketAddress address;
    public final ProxyInfo proxyInfo;
    public final ProxyListener listener;
    public final LinkConfig config;
    public final int id;
    public long lastActiveTime;


    public long createdTime;
    public long lastRttMs;
    public int retryCount;
    public int state;

    public ProxyLink(InetSocketAddress address, ProxyInfo proxyInfo, ProxyListener listener, LinkConfig config) {
        this.address = address;
        this.proxyInfo = proxyInfo;
        this.listener = listener;
        this.config = config;
        // Ids come from a shared atomic counter, so the first link gets 1 and concurrent
        // constructors never get the same value.
        this.id = nextId.incrementAndGet();
    }

    public abstract void open();

    public static ProxyLink create(
            InetSocketAddress address,
            ProxyInfo proxyInfo,
            ProxyManager proxyManager,
            ProxyListener listener,
            LinkConfig config,
            String os, LinkOptions options) {
        // The manager is only checked for null and is not passed on; os and options go to the
        // concrete link.
        Objects.requireNonNull(proxyManager);
        return new DefaultProxyLink(address, proxyInfo, listener, config, os, options);
    }
}
