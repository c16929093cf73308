/*
 * Lists competition entry records page by page with pull-to-refresh and load-more, fetched through
 * the presenter and returned to onGetCompeteRecordSuccess or onError. A refresh resets mPage to 1,
 * so the success callback clears old rows before adding the new page; load-more appends to them.
 * An empty result swaps the list for the empty-state text.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.databinding.ModuleActivityCompeteRecordBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.home.adapter.CompeteRecordAdapter;
import com.lorlanex.app.yunqi.home.bean.CompeteBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.CompeteRecordPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 参赛记录
 */
public class CompeteRecordActivity extends BaseActivity<HomeContract.ICompeteRecordView, HomeContract.AbstractCompeteRecordPresenter, ModuleActivityCompeteRecordBinding> implements View.OnClickListener, OnRefreshLoadMoreListener, HomeContract.ICompeteRecordView {
    /**
     * The next page to request. It is incremented only when a full page of mLimit rows comes back.
     */
    private int mPage = 1;
    private int mLimit = 15;
    private CompeteRecordAdapter mCompeteRecordAdapter;
    /**
     * Holds the rows of all pages loaded since the last refresh and is handed to the adapter whole
     * after each response.
     */
    private List<CompeteBean> mList;

    @Override
    protected ModuleActivityCompeteRecordBinding getViewBinding() {
        return ModuleActivityCompeteRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbstractCompeteRecordPresenter createPresenter() {
        return new CompeteRecordPresenter(this);
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlPageTitle.tvTitle.setText("参赛记录");
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.rvRecord.setNestedScrollingEnabled(false);
        mBinding.rvRecord.setLayoutManager(new LinearLayoutManager(this));
        mCompeteRecordAdapter = new CompeteRecordAdapter(this);
        mBinding.rvRecord.setAdapter(mCompeteRecordAdapter);
        // Must exist before the first response arrives, and that response follows the autoRefresh
        // call below.
        mList = new ArrayList<>();
        // Triggers onRefresh, which loads page 1.
        mBinding.smartRefresh.autoRefresh();
    }

    private void getData() {
        getPresenter().onGetCompeteRecord(mPage, mLimit, false);
    }

    @Override
    public HomeContract.ICompeteRecordView createView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        finish();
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
    public void onGetCompeteRecordSuccess(List<CompeteBean> list) {
        mBinding.smartRefresh.finishLoadMore();
        mBinding.smartRefresh.finishRefresh();
        if (mPage == 1) {
            mList.clear();
        }
        if (list != null) {
            mList.addAll(list);
        }
        // For example, 15 rows with mLimit 15 advances to the next page, while 6 rows or a null
        // list marks the end so load-more stops.
        if (list != null && list.size() == mLimit) {
            mPage++;
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        mCompeteRecordAdapter.setData(mList);
        // When no rows have been loaded at all, the refresh layout is hidden and the empty-state
        // text is shown instead.
        if (mList.size() == 0) {
            mBinding.smartRefresh.setVisibility(View.GONE);
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.smartRefresh.setVisibility(View.VISIBLE);
            mBinding.tvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        super.onError(errorMsg, errorCode);
        // Stops both spinners after a failure. mPage is unchanged, so the next pull asks for the
        // same page again.
        mBinding.smartRefresh.finishLoadMore();
        mBinding.smartRefresh.finishRefresh();
    }
}
