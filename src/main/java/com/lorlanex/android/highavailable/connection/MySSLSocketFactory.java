/*
 * Builds TLS sockets for rewritten connections, so that the handshake uses the origin hostname for
 * SNI and certificate checks while the TCP connection goes to an address. Only the layered
 * createSocket overload builds a socket. It wraps the given socket with Android's
 * SSLCertificateSocketFactory, sets SNI, enables every supported protocol, runs the handshake and
 * verifies the session, and closes the socket on any failure. HighAvailable.init must have run
 * first, because getAppContext supplies the session cache. An SNIConfigException thrown here makes
 * HAHttpUrlConnection stop rewriting.
 */
package com.lorlanex.android.highavailable.connection;

import android.net.SSLCertificateSocketFactory;
import android.net.SSLSessionCache;
import android.os.Build;

import com.lorlanex.android.highavailable.HighAvailable;
import com.lorlanex.android.highavailable.log.HALog;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Socket工厂.
 *
 */
public class MySSLSocketFactory extends SSLSocketFactory {
    private static final String TAG = "MySSLSocketFactory";

    private String mOriginHost;

    public MySSLSocketFactory(String originHost) {
        mOriginHost = originHost;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return new String[0];
    }

    @Override
    public Socket createSocket(String s, int i) throws IOException, UnknownHostException {
        return null;
    }

    @Override
    public Socket createSocket(String s, int i, InetAddress inetAddress, int i1) throws IOException, UnknownHostException {
        return null;
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        return null;
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress1, int i1) throws IOException {
        return null;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        HALog.d(TAG, "createSocket " + host + ", " + port + ", " + autoClose);
        // A handshake timeout of 0 means no timeout for this Android factory. The session cache is
        // tied to the application context.
        SSLCertificateSocketFactory sslcFactory = (SSLCertificateSocketFactory) SSLCertificateSocketFactory.getDefault(0, new SSLSessionCache(HighAvailable.getAppContext()));
        // The host argument, which for a rewritten URL is the address, is replaced by mOriginHost.
        SSLSocket sslSocket = (SSLSocket) sslcFactory.createSocket(socket, mOriginHost, port, autoClose);
        boolean ready = false;
        try {
            // API 17 and later set SNI through the factory. Older versions reach the socket's
            // setHostname by reflection, and any failure there becomes an SNIConfigException.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                sslcFactory.setHostname(sslSocket, mOriginHost);
            } else {
                try {
                    Method setHostnameMethod = sslSocket.getClass().getMethod("setHostname", String.class);
                    setHostnameMethod.invoke(sslSocket, mOriginHost);
                } catch (Exception e) {
                    HALog.w(TAG, "Cannot set hostname: " + mOriginHost);
                    throw new SNIConfigException("Cannot set hostname: " + mOriginHost, e);
                }
            }

            // Enables every protocol the socket supports, not just its default set.
            sslSocket.setEnabledProtocols(sslSocket.getSupportedProtocols());

            // getSession runs the handshake if it has not happened yet, so the check below sees
            // the server's certificate.
            SSLSession sslSession = sslSocket.getSession();

            // A mismatch throws SSLPeerUnverifiedException. HAHttpUrlConnection reports that as a
            // dirty address.
            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(mOriginHost, sslSession)) {
                HALog.w(TAG, "Cannot verify hostname: " + mOriginHost);
                throw new SSLPeerUnverifiedException("Cannot verify hostname: " + mOriginHost);
            }

            ready = true;
            return sslSocket;
        } finally {
            // ready is true only after every step has passed, so any exception or failed check
            // closes the socket. A close error is swallowed so the original exception is the one
            // that propagates.
            if (!ready) {
                try {
                    sslSocket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Two factories are equal when they hold the same origin host, and null matches only null.
     */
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
        MySSLSocketFactory other = (MySSLSocketFactory) obj;
        if (mOriginHost != null) {
            return mOriginHost.equals(other.mOriginHost);
        } else if (other.mOriginHost != null) {
            return false;
        }
        return true;
    }
}
