/*
 * Shows study statistics above a paged list of play-time records. getData requests the current
 * list page and the statistics together, on the first load and on every refresh and load-more.
 * Each result arrives in its own callback. Records accumulate in mList, which is cleared on page
 * 1, and mPage advances only after a full page of mLimit records. init calls getData directly
 * instead of triggering a refresh.
 */
package com.lorlanex.app.yunqi.my.activity;

import android.text.TextUtils;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityStudyCenterBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.my.adapter.StudyCenterAdapter;
import com.lorlanex.app.yunqi.my.bean.StudyCenterPlaytimeBean;
import com.lorlanex.app.yunqi.my.bean.StudyCenterStatisticsBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.StudyCenterPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：学习中心
 */
public class StudyCenterActivity extends BaseActivity<MyContract.IStudyCenterView, MyContract.AbstractStudyCenterPresenter, ModuleActivityStudyCenterBinding> implements MyContract.IStudyCenterView, View.OnClickListener, OnRefreshLoadMoreListener {

    private StudyCenterAdapter mStudyCenterAdapter;

    /**
     * Next page to request, starting at 1. onRefresh resets it.
     */
    private int mPage = 1;
    /**
     * Page size. Only a response of exactly this many records lets paging continue.
     */
    private int mLimit = 15;
    private List<StudyCenterPlaytimeBean.RecordsBean> mList = new ArrayList<>();

    @Override
    protected ModuleActivityStudyCenterBinding getViewBinding() {
        return ModuleActivityStudyCenterBinding.inflate(getLayoutInflater());
    }

    @Override
    public MyContract.AbstractStudyCenterPresenter createPresenter() {
        return new StudyCenterPresenter(this);
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvTitle.setText("学习中心");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);

        mStudyCenterAdapter = new StudyCenterAdapter(this);
        mBinding.lvStudy.setAdapter(mStudyCenterAdapter);
        // Loads page 1 directly, so no refresh animation plays when the screen opens.
        getData();
    }

    public void getData() {
        getPresenter().onGetStudyCenterPlaytimeList(mPage, mLimit, false);
        // The statistics are fetched again with every page, so a load-more also refreshes the
        // header numbers.
        getPresenter().onGetStudyCenterStatistics(false);
    }

    @Override
    public void onGetStudyCenterSuccess(StudyCenterStatisticsBean bean) {
        mBinding.tvCompleteLessonNum.setText(bean.getCompleteLessonNum());
        mBinding.tvSerialDays.setText(bean.getSerialDays());
        mBinding.tvTodayLength.setText(bean.getTodayLength());
        // The total is parsed as a whole number and divided by 60 with integer division, so 135
        // shows as 2. Empty, zero or negative values are shown as received.
        if (!TextUtils.isEmpty(bean.getTotalLength()) && Integer.parseInt(bean.getTotalLength()) > 0) {
            mBinding.tvTotalLength.setText((Integer.parseInt(bean.getTotalLength()) / 60) + "");
        } else {
            mBinding.tvTotalLength.setText(bean.getTotalLength());
        }
    }

    @Override
    public void onGetStudyCenterPlaytimeListSuccess(StudyCenterPlaytimeBean bean) {
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        // A null response ends paging but leaves the current list and page unchanged.
        if (bean == null) {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
            return;
        }
        if (mPage == 1)
            mList.clear();
        if (bean.getRecords() != null)
            mList.addAll(bean.getRecords());

        // Example: with mLimit 15, fifteen records move mPage from 1 to 2 for the next load-more.
        // Fewer records mark the list as complete.
        if (bean.getRecords() != null && bean.getRecords().size() == mLimit) {
            mPage++;
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        mStudyCenterAdapter.setData(mList);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        getData();
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        // Only the indicators are stopped. mPage is unchanged, so the next attempt asks for the
        // same page.
        super.onError(errorMsg, errorCode);
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
    }

    @Override
    public MyContract.IStudyCenterView createView() {
        return this;
    }
}
