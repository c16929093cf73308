/*
 * A WebView that loads the address form as soon as it is constructed. It turns the page's
 * close-window navigation into a Callback.onClose call. JavaScript and DOM storage are enabled for
 * the form.
 */
package com.zaltenex.edu.module.address.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltenex.edu.CLog;
import com.zaltenex.ghost.widget.webview.WebViewClientExt;
import com.zaltenex.ghost.widget.webview.WebViewExt;

public class AddressWebView extends WebViewExt {
    private static final String TAG = "AddreessWebView";

    private Callback mCallback;

    public AddressWebView(Context context) {
        super(context);
        init();
    }

    public AddressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddressWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true); //让JavaScript可以操作localStorage
        setWebViewClient(new WebViewClientExt() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the close-window scheme is intercepted. Every other link goes to the base
                // client.
                if (url.startsWith("hqclasssdk://closeWindow")) {
                    return processCloseWindow(url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // A random number is added as the query string, so each new instance requests a different
        // URL. The load starts during construction, so it begins as soon as the layout inflates
        // this view.
        String addreessUrl = "https://mapp.example/statics/m/js/goodspush/addAddress/index.html?" + Math.random();
        CLog.i(TAG, "addreess url " + addreessUrl);
        loadUrl2(addreessUrl);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    private boolean processCloseWindow(String url) {
        // A close request that comes before setCallback is called is ignored, but it is still
        // consumed by returning true.
        if (mCallback != null) {
            mCallback.onClose();
        }
        return true;
    }

    public interface Callback {
        void onClose();
    }
}
