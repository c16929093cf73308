/*
 * Shows the user's self-study courses as a paged list with pull-to-refresh and load-more. init
 * calls autoRefresh, so the first page arrives through onRefresh like any later refresh. Each
 * response is appended to mList, which is reset when mPage is 1, and the whole list is then handed
 * to the adapter. mPage advances only after a full page, so a short page ends paging and an empty
 * result switches to the empty view.
 */
package com.lorlanex.app.yunqi.my.activity;

import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivitySelfCourseBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.my.adapter.SelfCourseAdapter;
import com.lorlanex.app.yunqi.my.bean.SelfCourseBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.SelfCoursePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：自学课程
 */
public class SelfCourseActivity extends BaseActivity<MyContract.ISelfCourseView, MyContract.AbstractSelfCoursePresenter, ModuleActivitySelfCourseBinding> implements MyContract.ISelfCourseView, View.OnClickListener, OnRefreshLoadMoreListener {

    private SelfCourseAdapter mSelfCourseAdapter;
    /**
     * Next page to request, starting at 1. onRefresh resets it.
     */
    private int mPage = 1;
    /**
     * Page size. A response with exactly this many records is taken to mean more may follow.
     */
    private int mLimit = 15;
    private List<SelfCourseBean.RecordsBean> mList = new ArrayList<>();

    @Override
    protected ModuleActivitySelfCourseBinding getViewBinding() {
        return ModuleActivitySelfCourseBinding.inflate(getLayoutInflater());
    }

    @Override
    public MyContract.AbstractSelfCoursePresenter createPresenter() {
        return new SelfCoursePresenter(this);
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvTitle.setText("自学课程");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mSelfCourseAdapter = new SelfCourseAdapter(this);
        mBinding.rvCollect.setAdapter(mSelfCourseAdapter);
        mBinding.smartRefresh.autoRefresh();
    }

    public void getData() {
        getPresenter().onGetSelfCourseList(mPage, mLimit, false);
    }

    @Override
    public void onGetSelfCourseListSuccess(SelfCourseBean bean) {
        // Both finish calls run whichever action was in progress, so the refresh header or the
        // load-more footer always stops.
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        if (mPage == 1) {
            mList.clear();
        }
        if (bean != null && bean.getRecords() != null)
            mList.addAll(bean.getRecords());
        // Example: with mLimit 15, a page of 15 moves mPage from 1 to 2. A page of 9, or a missing
        // list, marks no more data and leaves mPage as it was.
        if (bean != null && bean.getRecords() != null && bean.getRecords().size() == mLimit) {
            mPage++;
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        mSelfCourseAdapter.setData(mList);
        // The check uses the whole accumulated list, so an empty later page still keeps earlier
        // records visible.
        if (mList.size() == 0) {
            mBinding.smartRefresh.setVisibility(View.GONE);
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.smartRefresh.setVisibility(View.VISIBLE);
            mBinding.tvEmpty.setVisibility(View.GONE);
        }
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
        // Only the refresh indicators are stopped. mPage and mList keep their state, so the next
        // attempt requests the same page.
        super.onError(errorMsg, errorCode);
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
    }

    @Override
    public MyContract.ISelfCourseView createView() {
        return this;
    }
}
