/*
 * Adds nothing to WebView; its three constructors pass straight through, so it can be built in
 * code or inflated from layout XML with attributes.
 */
package com.lorlanex.android.highavailable.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 高可用WebView的基类.
 */
public class HAWebView extends WebView {

    public HAWebView(Context context) {
        super(context);
    }

    public HAWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HAWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
