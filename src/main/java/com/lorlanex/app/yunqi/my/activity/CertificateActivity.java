/*
 * Shows the user's certificates in a grid under a header that holds the name and avatar from the
 * "info" extra. init sizes the header, attaches the adapter and asks the presenter for the list.
 * Pull-to-refresh repeats that request. The presenter answers through onGetCertificateListSuccess
 * or onError, and both stop the refresh indicators. Load-more is switched off, and the page size
 * is large enough for a single page to hold the whole list.
 */
package com.lorlanex.app.yunqi.my.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityCertificateBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.util.DisplayUtil;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.framework.util.StatusBar;
import com.lorlanex.app.yunqi.my.adapter.CertificateAdapter;
import com.lorlanex.app.yunqi.my.bean.CertificateBean;
import com.lorlanex.app.yunqi.my.bean.UserInfoBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.CertificatePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 我的证书
 */
public class CertificateActivity extends BaseActivity<MyContract.ICertificateView, MyContract.AbstractCertificatePresenter,
        ModuleActivityCertificateBinding> implements View.OnClickListener, MyContract.ICertificateView,
        OnRefreshLoadMoreListener {

    private CertificateAdapter mCertificateAdapter;
    private int mPage = 1;
    /**
     * With page 1 and this limit, a single request returns every certificate, which fits with
     * load-more being disabled in init.
     */
    private int mLimit = 9999999;

    @Override
    protected ModuleActivityCertificateBinding getViewBinding() {
        return ModuleActivityCertificateBinding.inflate(getLayoutInflater());
    }

    @Override
    public MyContract.AbstractCertificatePresenter createPresenter() {
        return new CertificatePresenter(this);
    }

    @Override
    public void init() {
        // The header height is the status bar height plus 211dp, so the header also covers the
        // status bar area.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBar.getStatusBarHeight(this) + DisplayUtil.dpToPx(211));
        mBinding.rlPageTitle.setLayoutParams(layoutParams);
        StatusBar.lightStatusBar(this,false);

        mBinding.tvLeft.setOnClickListener(this);
        mBinding.ivRight.setOnClickListener(this);

        // Precondition: the caller must put a UserInfoBean under "info"; any other type fails the
        // cast, and a missing extra leaves info null on the next line.
        UserInfoBean info = (UserInfoBean) getIntent().getSerializableExtra("info");
        mBinding.tvUserName.setText(info.getRealName());
        GlideUtils.setImageCircle(info.getAvator(),mBinding.ivUserPortrait);

        mBinding.smartRefresh.setOnRefreshListener(this);
        mBinding.smartRefresh.setEnableLoadMore(false);
        mBinding.gvCertificate.setNestedScrollingEnabled(false);
        mCertificateAdapter = new CertificateAdapter(this);
        mBinding.gvCertificate.setAdapter(mCertificateAdapter);
        getData();
    }

    public void getData() {
        getPresenter().onGetCertificateList(mPage, mLimit, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    public void onGetCertificateListSuccess(List<CertificateBean> list) {
        // Both indicators are finished on every response, whichever gesture started the request.
        mBinding.smartRefresh.finishLoadMore();
        mBinding.smartRefresh.finishRefresh();
        // A null or empty list shows the empty text and hides the refresh layout with the grid.
        // Otherwise the adapter gets the list and the count shows its size, e.g. 3 items give
        // "我的证书（3）".
        if (list != null && list.size() > 0) {
            mBinding.tvEmpty.setVisibility(View.GONE);
            mBinding.smartRefresh.setVisibility(View.VISIBLE);
            mCertificateAdapter.setData(list);
            mBinding.tvCertificateNum.setText("我的证书（" + list.size() + "）");
        } else {
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
            mBinding.smartRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is not advanced here, so a load-more request asks for page 1 again.
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        getData();
    }

    @Override
    public MyContract.ICertificateView createView() {
        return this;
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        super.onError(errorMsg, errorCode);
        // After the base handling, both indicators are stopped so neither keeps spinning after a
        // failed request.
        mBinding.smartRefresh.finishLoadMore();
        mBinding.smartRefresh.finishRefresh();
    }
}
