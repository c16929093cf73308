/*
 * setPresenter attaches this view, and CoursePresenter answers by calling beginApp and updateView,
 * so onCreate must have made the WebView before setPresenter runs. destroy detaches the presenter
 * before tearing down the WebView, so no late update reaches it.
 */
package com.zaltenex.edu.app.course;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zaltenex.edu.app.AppView;

/**
 * Course page: the class state page of the live room, always in the fixed main slot.
 */
public class CourseView extends AppView implements CourseContract.View {
    private WebView mWebView;
    private CourseContract.Presenter mPresenter;
    private String mUrl;

    public CourseView(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Context context) {
        mWebView = new WebView(context);
        mWebView.getSettings().setJavaScriptEnabled(true);
        addView(mWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setPresenter(CourseContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        mPresenter.detachView();
        removeView(mWebView);
        mWebView.destroy();
    }

    @Override
    public void beginApp() {
        showAppView();
        setShowing(true);
    }

    @Override
    public void endApp() {
        hideAppView();
        setShowing(false);
    }

    @Override
    public void updateView(CourseData data) {
        // The page reloads only when the class state changes its address.
        if (!data.getUrl().equals(mUrl)) {
            // mUrl starts null, so the first non-null address always loads; a repeated address, as
            // when onClassBegin fires twice, is skipped.
            mUrl = data.getUrl();
            mWebView.loadUrl(mUrl);
        }
    }
}
