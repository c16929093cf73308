/*
 * Client that, after the base page-finished handling, tells a WebViewExt the page is done so it
 * can run its queued scripts; attached to any other WebView it throws IllegalStateException.
 */
package com.zaltenex.ghost.widget.webview;

import android.webkit.WebView;

import com.lorlanex.android.highavailable.webview.HAWebViewClient;

public class WebViewClientExt extends HAWebViewClient {
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (view instanceof WebViewExt) {
            ((WebViewExt) view).handlePageFinished(url);
        } else {
            throw new IllegalStateException("The WebView of WebViewClientExt must extend from WebViewExt!");
        }
    }
}
