/*
 * Hosts a flash-sale web page in a WebView with JavaScript and DOM storage on, and passes page
 * events to the host through a Callback. setSeckill builds the page URL from session parameters
 * and loads it. Once a page finishes at full progress, the view marks itself complete. After that,
 * new sale ids are sent into the loaded page as a JavaScript call instead of loading a new URL.
 * Two custom URL schemes raised by the page are caught and turned into Callback calls instead of
 * navigations.
 */
package com.zaltenex.edu.module.seckill.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.base.model.UrlParamsModel;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.ghost.widget.webview.WebViewClientExt;
import com.zaltenex.ghost.widget.webview.WebViewExt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SeckillWebView extends WebViewExt {
    private final static String TAG = "SeckillWebView";

    private Callback mCallback;
    /**
     * Set to true after a fully loaded page while a callback is set, and never reset; it switches
     * setSeckill from loading a URL to pushing ids through JavaScript.
     */
    private boolean isComplete = false;
    public SeckillWebView(Context context) {
        super(context);
        init();
    }

    public SeckillWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeckillWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings webSettings = getSettings();
        // JavaScript must be on both for the page script and for the AppCallJs calls made by
        // pushFlashSaleId.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        WebViewClientExt webViewClientExt = new WebViewClientExt() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Both custom schemes return true, so the WebView does not try to navigate to
                // them; any other URL goes to the base client.
                if (url.startsWith("hqclasssdk://closeWindow")) {
                    return processCloseWindow(url);
                } else if (url.startsWith("app://")) {
                    return processOpenApp(url);
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // onPageFinished can arrive before progress reaches 100, so only a full load
                // counts; isComplete is set only if a callback is registered at that moment.
                if(webView.getProgress() >= 100) {
                    if(mCallback != null) {
                        mCallback.loadComplete();
                        isComplete = true;
                    }
                }
            }
        };

        setWebViewClient(webViewClientExt);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setSeckill(UrlParamsModel params, long[] flashSaleIDs) {
        // Only the first id is used, and a null or empty array does nothing. Before the page is
        // complete, each call builds and loads a new URL; afterwards the id is pushed into the
        // page and params is not read.
        if(flashSaleIDs != null && flashSaleIDs.length > 0) {
            Map<String, String> extras = new HashMap<>();

            if(isComplete) {
                pushFlashSaleId(flashSaleIDs[0]);
                return ;
            }
            extras.put("activity_id", flashSaleIDs[0] + "");
            extras.put("zaltenex_token", params.appToken);
            extras.put("os", "1");
            extras.put("appid", params.appId);
            extras.put("term_version", params.appVer);
            extras.put("ori", params.orgId + "");
            extras.put("teacher_id", params.teacher_id + "");
            extras.put("wechat_appid", params.wechat_appid);
            extras.put("hq_uid", params.hq_uid + "");
            extras.put("lesson_id", params.lesson_id + "");
            extras.put("room_id", params.room_id + "");
            // Only the two name fields are percent-encoded with Uri.encode; the other values are
            // appended as they are, with numbers turned to text by string concatenation.
            if (!StringUtils.isNullOrEmpty(params.lesson_name)) {
                extras.put("lesson_name", Uri.encode(params.lesson_name));
            }
            if (!StringUtils.isNullOrEmpty(params.room_name)) {
                extras.put("room_name", Uri.encode(params.room_name));
            }

            StringBuilder query = new StringBuilder();
            Set<Map.Entry<String, String>> entries = extras.entrySet();
            // Parameter order follows HashMap iteration, which is unspecified; the first entry
            // gets '?' and the rest '&', so two entries give ?a=1&b=2.
            for (Map.Entry<String, String> entry : entries) {
                if (query.length() == 0) {
                    query.append("?");
                } else {
                    query.append("&");
                }
                query.append(entry.getKey());
                query.append("=");
                query.append(entry.getValue());
            }
            String url = "https://mapp.liveclass.example/statics/m/js/AppLivePush/#/pages/flashSale/index" + query;
            // the url carries the user token, so only the activity id is logged
            CLog.i(TAG, "setSeckill  activity_id=" + flashSaleIDs[0]);
            loadUrl2(url);
        }
    }

    /**
     * Wraps the id in a one-element array literal, so 42 gives AppCallJs.PushFlashSaleId([42]); a
     * call made before the page completes is dropped, not queued.
     */
    public void pushFlashSaleId(long flashSaleID) {
        if(isComplete) {
            String js = "AppCallJs.PushFlashSaleId([" + flashSaleID + "])";
            Log.i(TAG, js);
            loadJs2(js);
        }
    }

    /**
     * The url argument is not read; any URL with this prefix just asks the host to close.
     */
    private boolean processCloseWindow(String url) {
        if (mCallback != null) {
            mCallback.onClose();
        }
        return true;
    }

    private boolean processOpenApp(String url) {
        if (mCallback != null) {
            mCallback.processOpenApp(url);
        }
        return true;
    }
    /**
     * Called from the WebViewClient above; loadComplete fires on every full page load, not only
     * the first.
     */
    public interface Callback {
        void loadComplete();
        void onClose();
        void processOpenApp(String url);
    }
}
