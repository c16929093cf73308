/*
 * Hosts one WebView that fills this view. onCreate builds it and starts hidden. showPage loads a
 * URL and shows the view, and hidePage hides it and loads about:blank. setPresenter attaches this
 * view to the presenter, and destroy detaches it and destroys the WebView, so destroy assumes
 * setPresenter ran first.
 */
package com.zaltenex.edu.app.deskshare;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zaltenex.edu.app.AppView;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * Shared page: the web page the teacher shares with the class.
 */
public class DeskShareView extends AppView implements IView<DeskSharePresenter> {
    private WebView mWebView;
    private DeskSharePresenter mPresenter;

    public DeskShareView(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Context context) {
        mWebView = new WebView(context);
        addView(mWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        hideAppView();
    }

    @Override
    public void setPresenter(DeskSharePresenter presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        mPresenter.detachView();
        removeView(mWebView);
        mWebView.destroy();
    }

    public void showPage(String url) {
        mWebView.loadUrl(url);
        showAppView();
        setShowing(true);
    }

    public void hidePage() {
        hideAppView();
        setShowing(false);
        // Loaded after hiding, so the shared page does not stay loaded while the view is hidden.
        mWebView.loadUrl("about:blank");
    }
}
