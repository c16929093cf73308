/*
 * Wraps a real HttpURLConnection and forwards almost every call to it. It can rewrite the URL so
 * the request goes to an address from DnsManager instead of the hostname. The rewrite happens only
 * in the constructor, and only when HttpDns is enabled, no SNI failure has been seen in the
 * process, and DirtyHost marks the host. In that case the original host goes into the Host header,
 * and for HTTPS a hostname verifier and socket factory are fixed to that host. Calls that can
 * throw IOException pass it through handleIOException before rethrowing it unchanged. That method
 * either reports the host or address as dirty or sets the process-wide SNI flag.
 */
package com.lorlanex.android.highavailable.connection;

import android.text.TextUtils;

import com.lorlanex.android.highavailable.HighAvailable;
import com.lorlanex.android.highavailable.dns.DirtyAddress;
import com.lorlanex.android.highavailable.dns.DirtyHost;
import com.lorlanex.android.highavailable.dns.DnsManager;
import com.lorlanex.android.highavailable.log.HALog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.Permission;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * 高可用HttpUrlConnection.
 *
 */
public class HAHttpUrlConnection extends HttpURLConnection {
    private static final String TAG = "HAHttpUrlConnection";

    /**
     * Hostname from the caller's URL. It is used for the Host header, the TLS checks and every
     * dirty report, even when the URL was rewritten.
     */
    private String mHost;

    /**
     * Address put into the URL. It stays null when no rewrite happened, and reportDirtyData uses
     * that to choose between reporting the host and reporting the address.
     */
    private String mAddress;

    /**
     * Delegate that every override forwards to. The superclass is built from the original URL, but
     * getURL returns the delegate's URL, which holds the address when one was substituted.
     */
    private HttpURLConnection mConnection;

    /**
     * 是否发生SNI问题，发生后不再通过dns解析的地址访问.
     */
    private static boolean sSNIExceptionOccurred;

    public HAHttpUrlConnection(String addr) throws IOException {
        super(new URL(addr));
        URL url = new URL(addr);
        mHost = url.getHost();
        String cachedAddress = null;
        // All three conditions must hold before DnsManager is asked. If any one fails,
        // cachedAddress stays null and the original URL is used.
        if (HighAvailable.isHttpDnsEnable() && !sSNIExceptionOccurred && DirtyHost.isDirtyHost(mHost)) {
            cachedAddress = DnsManager.getByName(mHost);
        }

        // A null or empty lookup result leaves mAddress null, so later failures are reported
        // against the host rather than an address.
        if (!TextUtils.isEmpty(cachedAddress)) {
            mAddress = cachedAddress;
            addr = addr.replaceFirst(mHost, mAddress);
            HALog.d(TAG, "new url: " + addr);
        }
        URL new_url = new URL(addr);
        mConnection = (HttpURLConnection) new_url.openConnection();
        // The Host header lets the server see the original hostname. For HTTPS, the verifier and
        // factory make TLS use and check that hostname rather than the address in the URL.
        if (!TextUtils.isEmpty(cachedAddress)) {
            mConnection.setRequestProperty("Host", mHost);
            if (mConnection instanceof HttpsURLConnection) {
                ((HttpsURLConnection)mConnection).setHostnameVerifier(new MyHostnameVerifier(mHost));
                ((HttpsURLConnection)mConnection).setSSLSocketFactory(new MySSLSocketFactory(mHost));
            }
        }
    }

    /**
     * Plain setters and getters like this one just forward to the delegate. Only the calls that do
     * network work also go through handleIOException.
     */
    @Override
    public void setConnectTimeout(int timeoutMillis) {
        mConnection.setConnectTimeout(timeoutMillis);
    }

    @Override
    public int getConnectTimeout() {
        return mConnection.getConnectTimeout();
    }

    @Override
    public void setReadTimeout(int timeoutMillis) {
        mConnection.setReadTimeout(timeoutMillis);
    }

    @Override
    public int getReadTimeout() {
        return mConnection.getReadTimeout();
    }

    @Override
    public URL getURL() {
        return mConnection.getURL();
    }

    @Override
    public int getContentLength() {
        return mConnection.getContentLength();
    }

    @Override
    public String getContentType() {
        return mConnection.getContentType();
    }

    @Override
    public String getContentEncoding() {
        return mConnection.getContentEncoding();
    }

    @Override
    public long getExpiration() {
        return mConnection.getExpiration();
    }

    @Override
    public long getDate() {
        return mConnection.getDate();
    }

    @Override
    public long getLastModified() {
        return mConnection.getLastModified();
    }

    @Override
    public String getHeaderField(String key) {
        return mConnection.getHeaderField(key);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return mConnection.getHeaderFields();
    }

    @Override
    public int getHeaderFieldInt(String key, int defaultValue) {
        return mConnection.getHeaderFieldInt(key, defaultValue);
    }

    /**
     * The same exception object is rethrown after reporting, so callers see the original failure
     * type and message.
     */
    @Override
    public Object getContent() throws IOException {
        try {
            return mConnection.getContent();
        } catch (IOException e){
            handleIOException(e);
            throw e;
        }
    }

    @Override
    public Object getContent(Class[] types) throws IOException {
        try {
            return mConnection.getContent(types);
        } catch (IOException e){
            handleIOException(e);
            throw e;
        }
    }

    /**
     * Opening the input stream can be the first call that performs the request, so failures here
     * are reported as well.
     */
    @Override
    public InputStream getInputStream() throws IOException {
        try {
            return mConnection.getInputStream();
        } catch (IOException e){
            handleIOException(e);
            throw e;
        }
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        try {
            return mConnection.getOutputStream();
        } catch (IOException e){
            handleIOException(e);
            throw e;
        }
    }

    @Override
    public String toString() {
        return mConnection.toString();
    }

    @Override
    public void setDoInput(boolean doInput) {
        mConnection.setDoInput(doInput);
    }

    @Override
    public boolean getDoInput() {
        return mConnection.getDoInput();
    }

    @Override
    public void setDoOutput(boolean doOutput) {
        mConnection.setDoOutput(doOutput);
    }

    @Override
    public boolean getDoOutput() {
        return mConnection.getDoOutput();
    }

    @Override
    public void setAllowUserInteraction(boolean newValue) {
        mConnection.setAllowUserInteraction(newValue);
    }

    @Override
    public boolean getAllowUserInteraction() {
        return mConnection.getAllowUserInteraction();
    }

    @Override
    public void setUseCaches(boolean newValue) {
        mConnection.setUseCaches(newValue);
    }

    @Override
    public boolean getUseCaches() {
        return mConnection.getUseCaches();
    }

    @Override
    public void setIfModifiedSince(long newValue) {
        mConnection.setIfModifiedSince(newValue);
    }


    @Override
    public long getIfModifiedSince() {
        return mConnection.getIfModifiedSince();
    }

    @Override
    public boolean getDefaultUseCaches() {
        return mConnection.getDefaultUseCaches();
    }

    @Override
    public void setDefaultUseCaches(boolean newValue) {
        mConnection.setDefaultUseCaches(newValue);
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        mConnection.setRequestProperty(field, newValue);
    }

    @Override
    public void addRequestProperty(String field, String newValue) {
        mConnection.addRequestProperty(field, newValue);
    }

    @Override
    public String getRequestProperty(String field) {
        return mConnection.getRequestProperty(field);
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return mConnection.getRequestProperties();
    }

    /**
     * Connection failures here are classified and reported before being rethrown.
     */
    @Override
    public void connect() throws IOException {
        try {
            mConnection.connect();
        } catch (IOException e) {
            handleIOException(e);
            throw e;
        }
    }

    @Override
    public String getHeaderFieldKey(int posn) {
        return mConnection.getHeaderFieldKey(posn);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        mConnection.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setFixedLengthStreamingMode(long contentLength) {
        mConnection.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        mConnection.setChunkedStreamingMode(chunkLength);
    }

    @Override
    public String getHeaderField(int pos) {
        return mConnection.getHeaderField(pos);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        mConnection.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return mConnection.getInstanceFollowRedirects();
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        mConnection.setRequestMethod(method);
    }

    @Override
    public String getRequestMethod() {
        return mConnection.getRequestMethod();
    }

    /**
     * Asking for the response code can trigger the whole request, so it shares the same failure
     * handling.
     */
    @Override
    public int getResponseCode() throws IOException {
        try {
            return mConnection.getResponseCode();
        } catch (IOException e) {
            handleIOException(e);
            throw e;
        }
    }

    @Override
    public String getResponseMessage() throws IOException {
        try {
            return mConnection.getResponseMessage();
        } catch (IOException e) {
            handleIOException(e);
            throw e;
        }
    }

    @Override
    public long getHeaderFieldDate(String field, long defaultValue) {
        return mConnection.getHeaderFieldDate(field, defaultValue);
    }

    @Override
    public Permission getPermission() throws IOException {
        try {
            return mConnection.getPermission();
        } catch (IOException e) {
            handleIOException(e);
            throw e;
        }
    }

    /**
     * Not wrapped, because getErrorStream declares no IOException.
     */
    @Override
    public InputStream getErrorStream() {
        return mConnection.getErrorStream();
    }

    @Override
    public void disconnect() {
        mConnection.disconnect();
    }

    @Override
    public boolean usingProxy() {
        return mConnection.usingProxy();
    }

    /**
     * Unknown host, connect failure, timeout and unverified peer each mark the host or address as
     * dirty. SNIConfigException instead turns off rewriting for all later connections in the
     * process. Any other IOException is only rethrown by the caller, with no report.
     */
    private void handleIOException(IOException e){
        if (e instanceof UnknownHostException) {
            HALog.w(TAG, mHost + ", " + mAddress + ",UnknownHostException " + e.getMessage());

            reportDirtyData();

        } else if (e instanceof ConnectException) {
            HALog.w(TAG, mHost + ", " + mAddress + ",ConnectException " + e.getMessage());

            reportDirtyData();

        } else if (e instanceof SocketTimeoutException) {
            HALog.w(TAG, mHost + ", " + mAddress + ",SocketTimeoutException " + e.getMessage());

            reportDirtyData();
        } else if (e instanceof SSLPeerUnverifiedException) {
            HALog.w(TAG, mHost + ", " + mAddress + ",SSLPeerUnverifiedException " + e.getMessage());

            reportDirtyData();

        } else if (e instanceof SNIConfigException) {
            HALog.w(TAG, mHost + ", " + mAddress + ",SNIConfigException " + e.getMessage());

            // Static, so it affects every later constructor call. This code only sets it and never
            // clears it.
            sSNIExceptionOccurred = true;
        }
    }

    /**
     * A failure on a connection that was not rewritten reports the host to DirtyHost, the same
     * store the constructor checks before asking DnsManager. A failure on a rewritten connection
     * reports only that host and address pair.
     */
    private void reportDirtyData() {
        if (TextUtils.isEmpty(mAddress)) {
            DirtyHost.reportDirtyHost(mHost);
        } else {
            DirtyAddress.reportDirtyAddress(mHost, mAddress);
        }
    }
}
