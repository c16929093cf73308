/*
 * Builds a playback URI that carries an encrypted token. One shared instance holds the uid and
 * device id, which callers set before asking for a token. getMtsHlsUriToken derives an AES key
 * from the URI's MtsHlsUriToken parameter, encrypts the uid, device id and time, and appends the
 * result to the URI string.
 */
package com.fenlato.ijkplay.widget;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.lorlanex.app.yunqi.framework.util.AESUtils;

public class YqPlayerUriToken {

    /**
     * Created lazily by getInstance and shared by every caller, so the uid and deviceId set once
     * apply to all later tokens.
     */
    private static YqPlayerUriToken instance = null;
    private final static String AESKEY = "XXXXXXXX";
    private String deviceId = "";
    private String uid = "";
    public static YqPlayerUriToken getInstance() {
        if (instance == null) {
            instance = new YqPlayerUriToken();
        }
        return instance;
    }

    /**
     * 1.将MtsHlsUriToken的前8位+AESKEY，组合成一个新的KEY；
     * 2.给这个KEY加密，明文是：“uid_设备id_时间戳”；
     * 3.客户端将加密的明文追加到url中
     *
     * @param uri 原始URI
     * @return newUri:加密后M3U8Url
     */

    public Uri getMtsHlsUriToken(Uri uri) {
        String mtsHlsUriToken = uri.getQueryParameter("MtsHlsUriToken");
        Uri newUri = null;
        // A parameter of 8 characters or fewer leaves no key prefix to take, so the URI comes back
        // unchanged; for example, a 6-character token skips encryption entirely.
        if (TextUtils.isEmpty(mtsHlsUriToken) || mtsHlsUriToken.length() <= 8) {
            return uri;
        }
        try {
            String url = uri.toString();
            String aesKey = mtsHlsUriToken.substring(0, 8) + AESKEY;
            final long time = System.currentTimeMillis();
            // If neither setter was called, the plaintext starts with two underscores before the
            // millisecond time.
            String subCode = uid + "_" + deviceId + "_" + time;
            String subValue = AESUtils.encryptHex(aesKey, subCode);
            Log.i("hjh","getMtsHlsUriToken url token appended");
            // The hex ciphertext is joined with an underscore to the end of the whole URI string,
            // after any query, rather than added as a new parameter.
            newUri = Uri.parse(url + "_" + subValue);

        } catch (Exception e) {
            // Any failure in encryption or parsing falls back to the original URI.
            e.printStackTrace();
            return uri;
        }
        return newUri;
    }

    /**
     * Parses the string, delegates to the Uri overload and returns the result in string form.
     */
    public String getMtsHlsUriToken(String url) {
        return getMtsHlsUriToken(Uri.parse(url)).toString();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
