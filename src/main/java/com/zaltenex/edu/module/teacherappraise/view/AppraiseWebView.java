package com.zaltenex.edu.module.teacherappraise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.module.teacherappraise.event.AddTeacherAppraiseEvent;
import com.zaltenex.ghost.widget.webview.WebViewClientExt;
import com.zaltenex.ghost.widget.webview.WebViewExt;

import de.greenrobot.event.EventBus;

public class AppraiseWebView extends WebViewExt {
    public static final String TAG = "AppraiseWebView";
    /**
     * Set by the owner and may stay null; every call site checks it first.
     */
    private Callback mCallback;

    public AppraiseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppraiseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AppraiseWebView(Context context) {
        super(context);
        init();
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    private void init() {
        final WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        setTouchable(true);
        setWebViewClient(new WebViewClientExt() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Exact string match: an added query or trailing slash makes the URL miss every
                // branch and reach the base client instead.
                if (url.equals("hqclasssdk://evaluation_cancel")) {
                    CLog.i(TAG, "evaluation_cancel");
                    if (mCallback != null) {
                        mCallback.hideView();
                    }
                    return true;
                } else if (url.equals("hqclasssdk://evaluation_success")) {
                    CLog.i(TAG, "evaluation_success");
                    if (mCallback != null) {
                        mCallback.hideView();
                    }
                    // Posted even when no callback is set, so event listeners still learn of the
                    // new appraisal.
                    EventBus.getDefault().post(new AddTeacherAppraiseEvent());
                    return true;
                } else if (url.equals("hqclasssdk://evaluation_submit")) {
                    if (mCallback != null) {
                        mCallback.evaluationSubmit();
                    }
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only fires loadComplete once the reported progress has reached 100, not on an
                // earlier finish callback.
                if (view.getProgress() >= 100) {
                    // 加载完成后显示Webview
                    if (mCallback != null) {
                        mCallback.loadComplete();
                    }
                }
            }
        });
    }

    public interface Callback{
        void hideView();

        void loadComplete();

        void evaluationSubmit();
    }
}
