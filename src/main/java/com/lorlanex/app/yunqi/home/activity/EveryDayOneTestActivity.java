/*
 * Shows a paged list of daily questions in a pull-to-refresh layout, fetching pages through the
 * presenter and handing the accumulated rows to the adapter. init wires the title bar, the
 * empty-data view and the refresh listener, then calls autoRefresh, which leads to onRefresh
 * resetting mPage to 1 and calling getData. Each success callback either replaces (page 1) or
 * extends mList, advances mPage only when a full page of mLimit records came back, and toggles the
 * empty view; errors only stop the refresh and load-more indicators.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityEveryDayOneTestBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.home.adapter.EveryDayOneTestAdapter;
import com.lorlanex.app.yunqi.home.bean.EveryDayOneTestBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.EveryDayOneTestPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日一题列表
 */
public class EveryDayOneTestActivity extends BaseActivity<HomeContract.IEveryDayOneTestView, HomeContract.AbstractEveryDayOneTestPresenter, ModuleActivityEveryDayOneTestBinding>
        implements View.OnClickListener, HomeContract.IEveryDayOneTestView, OnRefreshLoadMoreListener {
    private EveryDayOneTestAdapter mEveryDayOneTestAdapter;
    /**
     * Accumulates records across pages; the adapter receives this same list after every successful
     * load.
     */
    private List<EveryDayOneTestBean.RecordsBean> mList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; reset by onRefresh and advanced only after a full page
     * arrives.
     */
    private int mPage = 1;
    /**
     * Page size; a response with any other record count is treated as the last page.
     */
    private int mLimit = 15;

    @Override
    protected ModuleActivityEveryDayOneTestBinding getViewBinding() {
        return ModuleActivityEveryDayOneTestBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.IEveryDayOneTestView createView() {
        return this;
    }

    @Override
    public HomeContract.AbstractEveryDayOneTestPresenter createPresenter() {
        return new EveryDayOneTestPresenter(this);
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvTitle.setText("每日一题");

        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.llEmptyData.llEmptyData.setOnClickListener(this);

        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);

        mBinding.rvTest.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvTest.setNestedScrollingEnabled(false);

        mBinding.smartRefresh.setVisibility(View.VISIBLE);
        mBinding.llEmptyData.llEmptyData.setVisibility(View.GONE);

        mEveryDayOneTestAdapter = new EveryDayOneTestAdapter(this);
        mBinding.rvTest.setAdapter(mEveryDayOneTestAdapter);

        // The first load goes through onRefresh, so init needs no direct getData call.
        mBinding.smartRefresh.autoRefresh();
    }

    public void getData() {
        // The first argument is always 1 and the last always false; only mPage and mLimit vary
        // between requests.
        getPresenter().onGetEveryDayOneTestList(1, mPage, mLimit, false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_left) {
            finish();
        } else if (id == R.id.ll_empty_data) {
            // Tapping the empty view retries as a refresh from page 1.
            onRefresh(mBinding.smartRefresh);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //刷新
        mPage = 1;
        getData();
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        super.onError(errorMsg, errorCode);

        // Both finishers are called because the failed request may have been either a refresh or a
        // load-more.
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
    }

    @Override
    public void onGetEveryDayOneTestListSuccess(EveryDayOneTestBean result) {
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        if (result == null) {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
            return;
        }
        if (mPage == 1) {
            // On page 1 the old rows are dropped, so a refresh replaces the list instead of
            // appending to it.
            mList.clear();
        }
        if (result.getRecords() != null) {
            mList.addAll(result.getRecords());
        }
        // Example: with mLimit 15, a page of 15 records moves mPage from 1 to 2; a page of 7
        // records or a null list marks no more data and leaves mPage unchanged.
        if (result.getRecords() == null || result.getRecords().size() != mLimit) {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        } else {
            mPage++;
        }
        if (mList.size() == 0) {
            mBinding.llEmptyData.llEmptyData.setVisibility(View.VISIBLE);
        } else {
            mBinding.llEmptyData.llEmptyData.setVisibility(View.GONE);
        }
        mEveryDayOneTestAdapter.setData(mList);
    }

}
