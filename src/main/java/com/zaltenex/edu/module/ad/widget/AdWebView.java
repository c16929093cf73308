/*
 * A WebView for ad pages that adds the edu token to every URL passed to loadUrl2 and routes
 * in-page navigation. Requests to close the window, http links ending in .apk, group-join links
 * and, in out-of-app mode, all other links are handled outside the page. Each of these then calls
 * Callback.onClose. Any SSL error cancels the load. setEduToken and setCallback should be called
 * before setAd, because the token is baked into the URL when it is loaded.
 */
package com.zaltenex.edu.module.ad.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.Toast;

import com.zaltenex.edu.CLog;
import com.zaltenex.ghost.utils.IntentUtils;
import com.zaltenex.ghost.widget.webview.WebViewClientExt;
import com.zaltenex.ghost.widget.webview.WebViewExt;
import com.zaltenex.liveclass.SuiteService;

import java.net.URI;
import java.net.URISyntaxException;

public class AdWebView extends WebViewExt {
    private static final String TAG = "AdWebView";

    private String mEduToken;
    private int mOpenMode;

    private Callback mCallback;

    public AdWebView(Context context) {
        super(context);
        init();
    }

    public AdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClientExt() {
            // Checks run in order and the first match wins. For example, an http link ending in
            // .apk takes the download path even in out-of-app mode.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("hqclasssdk://closeWindow")) {
                    return processCloseWindow(url);
                } else if (url.startsWith("http") && url.endsWith(".apk")) {
                    return processDownloadApk(url);
                } else if (url.contains("jq.qq.com")) {
                    return processJoinQqGroup(url);
                } else if (mOpenMode == SuiteService.AdOpenMode.OutApp) {
                    //外部应用打开
                    return processOpenOutApp(url);
                }
                // Links that match none of the cases, outside out-of-app mode, fall through to the
                // base client.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling means pages with any certificate problem are not shown.
                handler.cancel();
            }
        });
    }

    public void setEduToken(String token) {
        mEduToken = token;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setAd(String ad, int openMode) {
        CLog.i(TAG, "set coupon url " + ad);
        // The mode is stored before loading so that link routing for this page uses this ad's
        // mode.
        mOpenMode = openMode;
        if (!TextUtils.isEmpty(ad) && !ad.startsWith("http://") && !ad.startsWith("https://")) {
            ad = "http://" + ad;
        }
        loadUrl2(ad);
    }

    @Override
    public synchronized void loadUrl2(String url) {
        // Every load through this override, including one from setAd, gets the token parameter
        // appended.
        url = addEduTokenToUrl(url);
        super.loadUrl2(url);
    }

    private boolean processCloseWindow(String url) {
        if (mCallback != null) {
            mCallback.onClose();
        }
        // Returning true keeps the WebView from trying to load the custom-scheme URL itself.
        return true;
    }

    private boolean processDownloadApk(String url) {
        // Opens the package link in an external browser and shows a short failure toast if that
        // fails. The ad is then closed either way.
        if (!IntentUtils.openBrowser(getContext(), url)) {
            Toast.makeText(getContext(), "打开浏览器失败", Toast.LENGTH_SHORT).show();
        }
        if (mCallback != null) {
            mCallback.onClose();
        }
        return true;
    }

    /**
     * Hands the link to any app that accepts ACTION_VIEW for it. A failed start, such as no
     * matching app, shows a toast instead of crashing, and the ad still closes.
     */
    private boolean processJoinQqGroup(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            getContext().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getContext(), "打开QQ失败", Toast.LENGTH_SHORT).show();
        }
        if (mCallback != null) {
            mCallback.onClose();
        }
        return true;
    }

    /**
     * In out-of-app mode every plain link leaves the page for the browser and the ad closes, so
     * the page never navigates in place.
     */
    private boolean processOpenOutApp(String url) {
        if (!IntentUtils.openBrowser(getContext(), url)) {
            Toast.makeText(getContext(), "打开浏览器失败", Toast.LENGTH_SHORT).show();
        }
        if (mCallback != null) {
            mCallback.onClose();
        }
        return true;
    }

    /**
     * Inserts token=<mEduToken> before any fragment, using & if the URL already has a query and ?
     * otherwise. For example, with token T, "p?x=1#f" becomes "p?x=1&token=T#f" and "p#f" becomes
     * "p?token=T#f". The fragment is split on the raw string's first #, while the query test
     * relies on java.net.URI parsing.
     */
    private String addEduTokenToUrl(String url) {
        String eduToken = "token=" + mEduToken;
        try {
            URI uri = new URI(url);
            String query = uri.getRawQuery();
            int hash = url.indexOf('#');
            String fragment = hash >= 0 ? url.substring(hash) : "";
            String base = hash >= 0 ? url.substring(0, hash) : url;
            if (query != null) {
                return base + "&" + eduToken + fragment;
            } else {
                return base + "?" + eduToken + fragment;
            }
        } catch (URISyntaxException e) {
            CLog.w(TAG, "uri parse fail: " + url);
        }
        return url;
    }

    public interface Callback {
        void onClose();
    }
}
