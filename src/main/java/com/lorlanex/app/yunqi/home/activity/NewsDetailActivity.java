/*
 * Shows one news article by id. startActivity puts the id into the intent, and init reads it back
 * and asks NewsDetailPresenter for the article. onGetNewsDetailSuccess then fills in the title, a
 * line with the source and date, and a WebView holding the article body. The collect, like, valid
 * and video callbacks required by the view contract do nothing here.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;

import com.lorlanex.app.yunqi.databinding.ModuleActivityNewsDetailBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.HtmlUtil;
import com.lorlanex.app.yunqi.home.bean.NewsDetailBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.NewsDetailPresenter;

public class NewsDetailActivity extends BaseActivity<HomeContract.INewsDetailView, HomeContract.AbstractNewsDetailPresenter, ModuleActivityNewsDetailBinding> implements HomeContract.INewsDetailView {

    /**
     * The "id" extra key must match the one read in init. A missing extra reaches the presenter as
     * null.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected ModuleActivityNewsDetailBinding getViewBinding() {
        return ModuleActivityNewsDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        String id = getIntent().getStringExtra("id");
        getPresenter().onGetNewsDetail(id, true);
        // setMixedContentMode exists only from API 21, hence the version check. The setting lets
        // the WebView load plain http resources inside the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings webSettings = mBinding.wvNewsDetail.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mBinding.rlPageTitle.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public HomeContract.INewsDetailView createView() {
        return this;
    }

    @Override
    public HomeContract.AbstractNewsDetailPresenter createPresenter() {
        return new NewsDetailPresenter(this);
    }

    @Override
    public void onGetNewsDetailSuccess(NewsDetailBean bean) {
        // Runs only on success, and it dereferences the bean without a null check.
        mBinding.tvNewsTitle.setText(bean.getTitle());
        // The source and the date are joined by two spaces. The published time is formatted as
        // year-month-day.
        mBinding.tvNewsTime.setText(bean.getSource() + "  " + DateUtil.timestampToTimeForService(bean.getPublishedTime(), "yyyy-MM-dd"));
        // With a null base URL, the processed HTML is loaded as text/html in UTF-8 with no base
        // for resolving relative links.
        mBinding.wvNewsDetail.loadDataWithBaseURL(null, HtmlUtil.getNewContent(bean.getBody()), "text/html", "UTF-8", null);
    }

    @Override
    public void onNewsCollectSuccess() {

    }

    @Override
    public void onNewsCollectCancelSuccess() {

    }

    @Override
    public void onNewsLikeSuccess() {

    }

    @Override
    public void onNewsValidSuccess() {

    }

    @Override
    public void onNewsVideoStartPlaySuccess() {

    }
}
