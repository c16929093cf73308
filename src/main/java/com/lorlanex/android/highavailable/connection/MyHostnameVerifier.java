/*
 * Checks a TLS session against a fixed origin hostname instead of the name the connection passes
 * in, which after rewriting is an address. verify ignores its hostname argument and delegates to
 * the platform default verifier with originHost. equals compares by originHost.
 */
package com.lorlanex.android.highavailable.connection;

import com.lorlanex.android.highavailable.log.HALog;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 使用HttpsUrlConnection进行网络访问时，依赖此方法验证Hostname.
 *
 */
public class MyHostnameVerifier implements HostnameVerifier {
    private static final String TAG = "MyHostnameVerifier";

    /**
     * Public and mutable. It is set by the constructor and read by both verify and equals.
     */
    public String originHost;

    public MyHostnameVerifier(String originHost) {
        this.originHost = originHost;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        HALog.d(TAG, "verify " + hostname);
        // Checking the certificate against the address would fail, so the original hostname is
        // checked instead.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(originHost, session);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        MyHostnameVerifier other = (MyHostnameVerifier) obj;
        if (originHost != null) {
            return originHost.equals(other.originHost);
        } else if (other.originHost != null) {
            return false;
        }
        return true;
    }
}
