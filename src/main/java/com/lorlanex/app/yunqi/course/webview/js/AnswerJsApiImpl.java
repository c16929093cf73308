/*
 * Exposes four methods to page JavaScript, each marked @JavascriptInterface. Every call is
 * forwarded with its string argument straight to the WebViewCallBack given at construction, and
 * the callback's string is returned where the method has one. These calls arrive on a WebView
 * background thread, not the main thread.
 */
package com.lorlanex.app.yunqi.course.webview.js;

import android.webkit.JavascriptInterface;

import com.lorlanex.app.yunqi.course.webview.WebViewCallBack;

public class AnswerJsApiImpl implements IJsAPi {

    /**
     * Must be non-null, since every method dereferences it without a check.
     */
    private final WebViewCallBack mWebViewCallBack;

    public AnswerJsApiImpl(WebViewCallBack webViewCallBack) {
        this.mWebViewCallBack = webViewCallBack;
    }

    @JavascriptInterface
    @Override
    public String returnup(String obj) {
        return mWebViewCallBack.returnup(obj);
    }

    @JavascriptInterface
    @Override
    public void tocustomerzh(String obj) {
        mWebViewCallBack.tocustomerzh(obj);
    }

    @JavascriptInterface
    @Override
    public String onansweranalysiszh(String obj) {
        return mWebViewCallBack.onansweranalysiszh(obj);
    }

    @JavascriptInterface
    @Override
    public void feedback(String obj) {
        mWebViewCallBack.feedback(obj);
    }

}
