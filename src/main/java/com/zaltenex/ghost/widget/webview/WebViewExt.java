/*
 * WebView that holds JavaScript back until the current page has finished loading. Loads go through
 * loadUrl2 or reload2, which clear the finished flag and any queued scripts. loadJs2 queues
 * scripts while the page is unfinished and runs them directly afterwards. The client built in init
 * calls handlePageFinished, which sets the flag and flushes the queue in order. The same client
 * switches to a blank page on load errors, and touch handling can be turned off.
 */
package com.zaltenex.ghost.widget.webview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorlanex.android.highavailable.webview.HAWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * WebView扩展，页面加载完成前缓存js语句，加载完成后再执行
 */

public class WebViewExt extends HAWebView {
    /** 是否可触摸 */
    private boolean mTouchable = true;
    /** 是否已加载完网页 */
    private boolean mLoadFinished = false;
    /** 缓存的js语句 */
    private List<String> mJsStrings = new ArrayList<>();

    public WebViewExt(Context context) {
        super(context);
        init();
    }

    public WebViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WebViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings webSettings = getSettings();

        // 支持JavaScript
        webSettings.setJavaScriptEnabled(true);

        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, compatibility mode lets pages load some insecure resources instead
            // of blocking all of them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 设置WebViewClient
        setWebViewClient(new WebViewClientExt() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // 页面加载错误时切换到空页面
                loadUrl2("about:blank");

                super.onReceivedError(view, request, error);
            }
        });
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
    }

    @SuppressWarnings("deprecation")
    public void setCookie(String url, String value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            // Before API 21, CookieSyncManager must be created before CookieManager is used.
            CookieSyncManager.createInstance(getContext());
        }

        CookieManager.getInstance().setCookie(url, value);
    }

    public synchronized void loadUrl2(String url) {
        mLoadFinished = false;
        mJsStrings.clear();

        super.loadUrl(url);
    }

    public synchronized void reload2() {
        mLoadFinished = false;
        mJsStrings.clear();

        super.reload();
    }

    public synchronized void loadJs2(String js) {
        // For example, "init()" becomes "javascript:init()" and is run as a URL load.
        final String jsUrl = "javascript:" + js;
        if (!mLoadFinished) {
            mJsStrings.add(jsUrl);
        } else {
            super.loadUrl(jsUrl);
        }
    }

    protected void handlePageFinished(String url) {
        mLoadFinished = true;
        consumeJsStrings();
    }

    private synchronized void consumeJsStrings() {
        // Runs the queued scripts in the order loadJs2 received them, then empties the queue.
        for (String url : mJsStrings) {
            super.loadUrl(url);
        }
        mJsStrings.clear();
    }

    public void setTouchable(boolean touchable) {
        mTouchable = touchable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchable) {
            return super.onTouchEvent(event);
        }
        // Returning false leaves the event unconsumed, so it goes on to the parent view.
        return false;
    }
}
