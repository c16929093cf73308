/*
 * Blocks the calling thread for the whole request, so on Android it must run off the main thread.
 */
package com.zaltenex.ijkconfig.network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP GET; connect() returns the response body as text.
 */
public class HttpGet {
    /**
     * The 10 s limit applies separately to connecting and to each read stall, not to the whole
     * transfer.
     */
    private static final int TIMEOUT_MS = 10000;
    private final String url;

    public HttpGet(String url) {
        this.url = url;
    }

    public String connect() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            // getInputStream throws for a 4xx or 5xx status, so error responses surface as
            // exceptions rather than body text.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            // Runs on success and failure alike, releasing the connection.
            connection.disconnect();
        }
    }
}
