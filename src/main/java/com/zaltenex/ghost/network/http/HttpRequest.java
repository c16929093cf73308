/*
 * Sends an HTTP request configured through the nested Builder and returns the response body as a
 * string. connect builds the URL, adding query parameters for GET, and then opens a connection.
 * setupConnection applies headers and timeouts, writeDataToConnection writes a JSON,
 * form-urlencoded or multipart body for POST, and readDataFromConnection reads the reply. Any
 * IOException in these steps starts a fresh attempt until mTryTime attempts are used. The
 * configured fields are read again on each attempt and are never changed by connect.
 */
package com.zaltenex.ghost.network.http;

import android.text.TextUtils;

import com.lorlanex.android.highavailable.connection.HAHttpUrlConnection;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * Does HTTP requests
 */
public class HttpRequest {
    /**
     * Multipart framing pieces: each part opens with PREFIX + BOUNDARY + LINE_END, and the body
     * closes with PREFIX + BOUNDARY + PREFIX.
     */
    private static final String PREFIX = "--" , LINE_END = "\r\n";
    private static final String BOUNDARY = "----MyFormBoundarySMFEtUYQG6r5B920";

    /**
     * Form fields are sent as the query string for GET, and for POST as the form-urlencoded body
     * or as multipart text parts; HashMap iteration decides their order.
     */
    private Map<String, String> mParams = new HashMap<>();
    /**
     * Maps a multipart field name to a local file path whose bytes are streamed into the body.
     */
    private Map<String, String> mFiles = new HashMap<>();

    /**
     * Body used only for POST with application_json.
     */
    private byte[] mData;
    private String mUrl;
    private String mRequestMethod = "GET";
    private Map<String, String> mRequestProperty = new HashMap<>();
    private int mConnectTimeout = 5 * 1000;
    private int mReadTimeout = 5 * 1000;
    /**
     * When this is null, no Content-Type header is set and a POST sends no body.
     */
    private ContentType mContentType;
    private boolean mUseHttpDns = true;
    /**
     * Total number of attempts in connect; a value of 0 or less still makes one attempt.
     */
    private int mTryTime = 2;

    public HttpRequest() {
    }

    /**
     * Each loop pass is one attempt. With mTryTime 2, a first IOException leaves tryTime at 1 and
     * loops, and a second leaves it at 0 and is rethrown. Other exception types are not caught.
     * The finally block disconnects after every attempt, including a successful one, whose body
     * has already been read by then.
     */
    public String connect() throws IOException {
        // The URL is computed once and reused for every attempt.
        String url = setupUrl();
        int tryTime = mTryTime;
        while (true) {
            tryTime--;
            HttpURLConnection conn = null;
            try {
                URL urlObj;
                if (mUseHttpDns) {
                    conn = new HAHttpUrlConnection(url);
                } else {
                    urlObj = new URL(url);
                    conn = (HttpURLConnection) urlObj.openConnection();
                }
                setupConnection(conn);
                writeDataToConnection(conn);
                return readDataFromConnection(conn);
            } catch (IOException e) {
                if (tryTime <= 0) {
                    throw e;
                }
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    private String setupUrl() {
        String url = mUrl;
        // Only GET puts parameters in the URL: a URL u with param a=1 becomes u?a=1, and with no
        // params it is left unchanged.
        if (mRequestMethod.equalsIgnoreCase("GET")) {
            String params = convertParamsToString();
            if (!TextUtils.isEmpty(params)) {
                url = url + "?" + params;
            }
        }
        return url;
    }

    private void setupConnection(HttpURLConnection conn) throws IOException {
        // Custom properties are set first, so the Content-Type chosen below replaces any
        // Content-Type added through addRequestProperty.
        for (Map.Entry<String, String> entry : mRequestProperty.entrySet()) {
            conn.setRequestProperty(entry.getKey(), entry.getValue());
        }

        if (mContentType == ContentType.application_json) {
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        } else if (mContentType == ContentType.application_x_www_form_urlencoded) {
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        } else if (mContentType == ContentType.multipart_form_data) {
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        }

        conn.setReadTimeout(mReadTimeout);
        conn.setConnectTimeout(mConnectTimeout);
        conn.setRequestMethod(mRequestMethod);
        conn.setDoInput(true);

        // Output is enabled only for POST, matching writeDataToConnection, which writes nothing
        // for other methods.
        if (conn.getRequestMethod().equalsIgnoreCase("POST")) {
            conn.setDoOutput(true);
        }
    }

    private void writeDataToConnection(URLConnection conn) throws IOException {
        if (!mRequestMethod.equalsIgnoreCase("POST")) {
            return;
        }

        // Write data to output stream
        OutputStream out = null;
        // For JSON the body is mData; for form-urlencoded it is the same a=1&b=2 style string used
        // for GET. If that body is null or empty, nothing is written, and the multipart branch
        // below does not run because the content type differs.
        if (mContentType == ContentType.application_json || mContentType == ContentType.application_x_www_form_urlencoded) {
            byte[] data = null;
            if (mContentType == ContentType.application_json) {
                data = mData;
            } else if (mContentType == ContentType.application_x_www_form_urlencoded) {
                String params = convertParamsToString();
                if (!TextUtils.isEmpty(params)) {
                    data = params.getBytes();
                }
            }
            if (data != null) {
                try {
                    out = conn.getOutputStream();
                    out.write(data);
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
                return;
            }
        }

        // Write data to output stream using multipart/form-data
        if (mContentType == ContentType.multipart_form_data) {
            try {
                out = conn.getOutputStream();

                StringBuilder sb = new StringBuilder();
                // Each text field becomes one part: a boundary line, a Content-Disposition line
                // with the field name, a blank line, then the value and a line end.
                for (Map.Entry<String, String> param : mParams.entrySet()) {
                    sb.append(PREFIX).append(BOUNDARY).append(LINE_END);
                    sb.append("Content-Disposition: form-data; name=\"").append(param.getKey()).append("\"").append(LINE_END);
                    sb.append(LINE_END);
                    sb.append(param.getValue()).append(LINE_END);
                }
                String paramData = sb.toString();
                if (!TextUtils.isEmpty(paramData)) {
                    out.write(paramData.getBytes());
                }

                for (Map.Entry<String, String> file : mFiles.entrySet()) {
                    String name = file.getKey();
                    String path = file.getValue();
                    // For a path such as /sdcard/a.jpg this yields the filename a.jpg and jpg as
                    // the part's Content-Type value.
                    String[] fileNameAndExt = getFileNameAndExtFromPath(path);
                    out.write((PREFIX + BOUNDARY + LINE_END
                            + "Content-Disposition: form-data; name=\"" + name+ "\"; filename=\"" + fileNameAndExt[0] + "\"" + LINE_END
                            + "Content-Type:" + fileNameAndExt[1] + LINE_END + LINE_END).getBytes());
                    FileInputStream in = null;
                    try {
                        in = new FileInputStream(path);
                        // Copies the file in 1024-byte chunks; a missing file throws from
                        // FileInputStream, which connect treats as a failed attempt.
                        byte[] buf = new byte[1024];
                        int length;
                        while ((length = in.read(buf)) != -1) {
                            out.write(buf, 0, length);
                        }
                        out.write(LINE_END.getBytes());
                    } finally {
                        if (in != null) {
                            in.close();
                        }
                    }
                }
                // Closing delimiter written after all parts.
                byte[] end_data = (PREFIX + BOUNDARY + PREFIX).getBytes();
                out.write(end_data);
            } finally {
                if (out != null) {
                    out.close();
                }
            }
        }
    }

    /**
     * Only status 200 counts as success; any other code, including other 2xx codes, becomes an
     * IOException that connect may retry. The body is decoded by InputStreamReader with the
     * default charset, reading 1024 chars at a time.
     */
    private String readDataFromConnection(HttpURLConnection conn) throws IOException {
        int code = conn.getResponseCode();
        String result = "";
        if (code == HttpURLConnection.HTTP_OK) {
            InputStream in = null;
            StringBuilder sb = new StringBuilder();
            try {
                in = conn.getInputStream();
                Reader reader = new InputStreamReader(in);

                char[] buf = new char[1024];
                int length;
                while ((length = reader.read(buf)) != -1) {
                    sb.append(buf, 0, length);
                }
            } finally {
                if (in != null) {
                    in.close();
                }
            }
            result = sb.toString();
        } else {
            throw new IOException("HTTP error code: " + code);
        }
        return result;
    }

    private String convertParamsToString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : mParams.entrySet()) {
            // Joins entries as key=value separated by &: {a=1, b=2} gives a=1&b=2 or b=2&a=1,
            // depending on HashMap order. An empty map gives an empty string, which callers treat
            // as no parameters.
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
        }
        return sb.toString();
    }

    private String[] getFileNameAndExtFromPath(String path) {
        // Get file name and extension
        String[] fileNameAndExt = {"", ""};
        int i = path.lastIndexOf("/");
        if (i > 0) {
            fileNameAndExt[0] = path.substring(i + 1);
        }
        i = path.lastIndexOf(".");
        if (i > 0) {
            fileNameAndExt[1] = path.substring(i + 1);
        }
        return fileNameAndExt;
    }

    /**
     * Every setter writes straight into the one HttpRequest made in the constructor, and create
     * returns that same object, so setters called after create still change it.
     */
    public static class Builder {

        private HttpRequest request;

        public Builder() {
            request = new HttpRequest();
        }

        public Builder setUrl(String url) {
            request.mUrl = url;
            return this;
        }

        public Builder addParam(String name, String value) {
            request.mParams.put(name, value);
            return this;
        }

        public Builder addFile(String name, String path) {
            request.mFiles.put(name, path);
            return this;
        }

        public Builder setData(byte[] data) {
            request.mData = data;
            return this;
        }

        public Builder setRequestMethod(String requestMethod) {
            request.mRequestMethod = requestMethod;
            return this;
        }

        public Builder setContentType(ContentType contentType) {
            request.mContentType = contentType;
            return this;
        }

        public Builder addRequestProperty(String name, String val) {
            request.mRequestProperty.put(name, val);
            return this;
        }

        public Builder setConnectTimeout(int timeoutInMs) {
            request.mConnectTimeout = timeoutInMs;
            return this;
        }

        public Builder setReadTimeout(int timeoutInMs) {
            request.mReadTimeout = timeoutInMs;
            return this;
        }

        public Builder setUseHttpDns(boolean enable) {
            request.mUseHttpDns = enable;
            return this;
        }

        public Builder setTryTime(int time) {
            request.mTryTime = time;
            return this;
        }

        public HttpRequest create() {
            return request;
        }
    }
}
