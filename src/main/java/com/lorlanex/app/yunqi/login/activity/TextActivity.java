/*
 * Shows either the user service agreement or the privacy policy in a WebView, picked by the
 * "state" intent extra. init sets the titles and asks TextPresenter for the text, and the
 * presenter answers through onGetAgreementSuccess, which wraps the matching TextBean field in a
 * fixed HTML body and loads it.
 */
package com.lorlanex.app.yunqi.login.activity;

import android.os.Build;
import android.webkit.WebSettings;

import com.lorlanex.app.yunqi.databinding.ModuleActivityTextBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.login.bean.TextBean;
import com.lorlanex.app.yunqi.login.contract.TextContract;
import com.lorlanex.app.yunqi.login.presenter.TextPresenter;

public class TextActivity extends BaseActivity<TextContract.View, TextPresenter, ModuleActivityTextBinding> implements TextContract.View {

    /**
     * Read once in init from the "state" extra, defaulting to 0; 1 selects the agreement and 2 the
     * privacy policy, and any other value leaves the titles unset and makes onGetAgreementSuccess
     * load nothing.
     */
    private int mState;//1：协议 2：隐私

    @Override
    protected ModuleActivityTextBinding getViewBinding() {
        return ModuleActivityTextBinding.inflate(getLayoutInflater());
    }

    @Override
    public TextPresenter createPresenter() {
        return new TextPresenter(this);
    }

    @Override
    public TextContract.View createView() {
        return this;
    }

    @Override
    public void init() {
        mState = getIntent().getIntExtra("state", 0);
        if (mState == 1) {
            this.mBinding.rlPageTitle.tvTitle.setText("协议签署");

            this.mBinding.tvName.setText("用户服务协议");
        } else if (mState == 2) {
            this.mBinding.rlPageTitle.tvTitle.setText("隐私政策");

            this.mBinding.tvName.setText("隐私政策");
        }
        // The request is sent for every state, including 0.
        getPresenter().onGetAgreement(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBinding.wbText.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }


    @Override
    public void onGetAgreementSuccess(TextBean bean) {
        if (mState == 1) {
            // The body wrapper makes long words break and scales images to the page width; with a
            // null base URL, relative links in the returned HTML have no server to resolve
            // against.
            mBinding.wbText.loadDataWithBaseURL(null, "<body width=320px style=\"word-wrap:break-word; font-family:Arial\"><style>img{ width:100% !important;}</style>" + bean.getAgreement() + "</body>", "text/html", "UTF-8", null);
        } else if (mState == 2) {
            mBinding.wbText.loadDataWithBaseURL(null, "<body width=320px style=\"word-wrap:break-word; font-family:Arial\"><style>img{ width:100% !important;}</style>" + bean.getPrivacyAgreement() + "</body>", "text/html", "UTF-8", null);
        }
    }
}
