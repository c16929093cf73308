package com.lorlanex.app.yunqi.course.webview;

import android.webkit.WebView;

/**
 * What a screen does when its answer page finishes loading or calls the page bridge.
 */
public interface WebViewCallBack {

    void onWebViewPageFinished(WebView webView);

    String returnup(String obj);

    void tocustomerzh(String obj);

    String onansweranalysiszh(String obj);

    void feedback(String obj);
}
