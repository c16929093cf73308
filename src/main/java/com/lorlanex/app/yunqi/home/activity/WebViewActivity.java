/*
 * Shows a web page in an embedded WebView, taking the title and URL from the "h5Title" and "h5Url"
 * intent extras. JavaScript and DOM storage are enabled for the page. The back arrow and the
 * system back key both go through onBackPressed. It first steps back through the WebView's own
 * history and only leaves the activity when there is none left. The WebView is destroyed along
 * with the activity.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.lorlanex.app.yunqi.databinding.ModuleActivityWebViewBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;

/**
 * 网页: opens the page of the "h5Url" extra under the "h5Title" title.
 */
public class WebViewActivity extends BaseActivity<BaseView, BasePresenter<BaseView>, ModuleActivityWebViewBinding> {

    @Override
    protected ModuleActivityWebViewBinding getViewBinding() {
        return ModuleActivityWebViewBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvTitle.setText(getIntent().getStringExtra("h5Title"));
        mBinding.rlPageTitle.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the arrow steps back through page history just
                // like the back key.
                onBackPressed();
            }
        });
        WebSettings settings = mBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing URLs to another app.
        mBinding.webView.setWebViewClient(new WebViewClient());
        mBinding.webView.loadUrl(getIntent().getStringExtra("h5Url"));
    }

    @Override
    public void onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources when the screen goes away.
        mBinding.webView.destroy();
        super.onDestroy();
    }
}
