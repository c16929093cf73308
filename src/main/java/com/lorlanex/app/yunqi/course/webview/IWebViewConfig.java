package com.lorlanex.app.yunqi.course.webview;

import android.webkit.WebView;

/**
 * Makes and sets up the WebViews of a screen.
 */
public interface IWebViewConfig {

    WebView getWebViewInstance();

    void setWebViewClient(WebView webView);

    void setWebViewChromeClient(WebView webView);
}
