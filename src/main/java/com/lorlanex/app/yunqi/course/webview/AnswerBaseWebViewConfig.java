/*
 * Builds the WebView that shows the bundled answer page from the app's assets. It enables
 * JavaScript and storage and registers AnswerJsApiImpl under the name "Android", so page scripts
 * can call back into the app through the shared WebViewCallBack. It also tells that callback when
 * a page finishes loading.
 */
package com.lorlanex.app.yunqi.course.webview;

import android.content.Context;
import android.os.Build;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorlanex.app.yunqi.course.webview.js.AnswerJsApiImpl;

public class AnswerBaseWebViewConfig implements IWebViewConfig {
    private Context mContext;

    private WebViewCallBack mWebViewCallBack;

    public AnswerBaseWebViewConfig(Context context, WebViewCallBack webViewCallBack) {
        this.mContext = context;
        this.mWebViewCallBack = webViewCallBack;
    }

    private WebView createWebView() {
        WebView webView = new WebView(mContext);
        webView.setVerticalScrollBarEnabled(false);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);

        // Registered before loadUrl so the object is present from the first page load; scripts
        // reach it as window.Android.
        webView.addJavascriptInterface(new AnswerJsApiImpl(mWebViewCallBack), "Android");
        // setMixedContentMode exists only from API 21, so older devices skip it; this mode lets
        // the page load HTTP content alongside HTTPS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // With no callback supplied, page-finished events are simply ignored.
                if (mWebViewCallBack != null) {
                    mWebViewCallBack.onWebViewPageFinished(view);
                }
            }
        });

        webView.loadUrl("file:///android_asset/answer/index.html");
        return webView;
    }

    @Override
    public WebView getWebViewInstance() {
        // Each call builds a new WebView and starts a fresh load of the asset page, so repeated
        // calls return separate views.
        return createWebView();
    }

    @Override
    public void setWebViewClient(WebView webView) {

    }

    @Override
    public void setWebViewChromeClient(WebView webView) {

    }
}
