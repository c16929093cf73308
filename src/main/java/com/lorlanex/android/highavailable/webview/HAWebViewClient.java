package com.lorlanex.android.highavailable.webview;

import android.webkit.WebViewClient;

/**
 * 高可用WebViewClient的基类.
 */
public class HAWebViewClient extends WebViewClient {
}
