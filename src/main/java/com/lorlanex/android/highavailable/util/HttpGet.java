/*
 * Builds a GET URL once, with query parameters encoded and appended, then fetches it on each
 * connect call and returns the body as a string. The Builder holds the mutable parts, and HttpGet
 * keeps only the final URL, so one instance can be connected repeatedly.
 */
package com.lorlanex.android.highavailable.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 简单的HTTP GET：HttpGet.Builder().setUrl(url).addParam(k, v).create().connect() returns the body.
 */
public class HttpGet {
    /**
     * In milliseconds, used for both the connect and the read timeout.
     */
    private static final int TIMEOUT = 5000;

    private final String mUrl;

    private HttpGet(String url) {
        mUrl = url;
    }

    public static Builder Builder() {
        return new Builder();
    }

    /**
     * @throws IOException on a network failure or a status other than 200
     */
    public String connect() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("GET");
            // getResponseCode sends the request; any code but 200, even another 2xx, throws.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " " + mUrl);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                // The body is always decoded as UTF-8, whatever charset the response declares.
                return out.toString("UTF-8");
            }
        } finally {
            // Runs on success and on every throw, so the connection is released either way.
            connection.disconnect();
        }
    }

    public static class Builder {
        private String mUrl;
        /** A name added twice keeps its last value. */
        private final Map<String, String> mParams = new LinkedHashMap<>();

        public Builder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public Builder addParam(String name, String value) {
            // Because the map is a LinkedHashMap, parameters appear in the order first added; a
            // name added again keeps its first position.
            mParams.put(name, value);
            return this;
        }

        public HttpGet create() {
            // setUrl must have been called; a null URL fails here, and so does a null name or
            // value when it is encoded.
            StringBuilder url = new StringBuilder(mUrl);
            char separator = mUrl.contains("?") ? '&' : '?';
            try {
                for (Map.Entry<String, String> param : mParams.entrySet()) {
                    url.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
                    separator = '&';
                }
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            return new HttpGet(url.toString());
        }
    }
}
