/*
 * Shows simulation exams in a paged list, with a title action that opens ExamRecordActivity with
 * type 1. init wires the listeners and calls autoRefresh, which makes the refresh layout call
 * onRefresh, so page 1 loads through the same path as a pull-to-refresh. onRefresh and onLoadMore
 * both go through getData to the presenter. onGetSimulationExamListSuccess merges the returned
 * page into mExamList and decides whether more pages exist.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivitySimulationExamListBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.home.adapter.SimulationExamAdapter;
import com.lorlanex.app.yunqi.home.bean.SimulationExamBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.SimulationExamPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SimulationExamListActivity extends BaseActivity<HomeContract.ISimulationExamView, HomeContract.AbstractSimulationExamPresenter, ModuleActivitySimulationExamListBinding> implements View.OnClickListener, OnRefreshLoadMoreListener, HomeContract.ISimulationExamView {

    private SimulationExamAdapter mAdapter;
    private List<SimulationExamBean> mExamList;
    /**
     * Next page to request, which advances only when a response holds exactly mPageSize items.
     */
    private int mPage = 1;
    private int mPageSize = 15;

    @Override
    protected ModuleActivitySimulationExamListBinding getViewBinding() {
        return ModuleActivitySimulationExamListBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbstractSimulationExamPresenter createPresenter() {
        return new SimulationExamPresenter(this);
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvTitle.setText("模拟考试");
        mBinding.rlPageTitle.tvRight.setText("考试记录");

        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlPageTitle.tvRight.setOnClickListener(this);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);

        mBinding.rvSimulationExam.setNestedScrollingEnabled(false);
        mBinding.rvSimulationExam.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SimulationExamAdapter(this);
        mBinding.rvSimulationExam.setAdapter(mAdapter);

        mExamList = new ArrayList<>();

        mBinding.smartRefresh.autoRefresh();
    }

    private void getData() {
        // Sends the current mPage, so refresh must reset it before calling, and load-more relies
        // on the last full page having advanced it.
        getPresenter().onGetSimulationExamListSuccess(mPage, mPageSize, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, ExamRecordActivity.class).putExtra("type", 1));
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
    public void onGetSimulationExamListSuccess(List<SimulationExamBean> bean) {
        // Stops both spinners first since this callback serves refresh and load-more alike. A null
        // list still clears the list on page 1, leaving the screen empty.
        mBinding.smartRefresh.finishLoadMore();
        mBinding.smartRefresh.finishRefresh();
        if (mPage == 1) {
            mExamList.clear();
        }
        if (bean != null) {
            mExamList.addAll(bean);
        }
        // With mPageSize 15, a page of 15 exams moves mPage from 1 to 2, while a page of 14, an
        // empty page or null marks no more data.
        if (bean != null && bean.size() == mPageSize) {
            mPage++;
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        mAdapter.setData(mExamList);
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        // A failure stops the spinners and leaves mPage and mExamList as they were, so a later
        // load-more retries the same page.
        super.onError(errorMsg, errorCode);
        mBinding.smartRefresh.finishLoadMore();
        mBinding.smartRefresh.finishRefresh();
    }

    @Override
    public HomeContract.ISimulationExamView createView() {
        return this;
    }
}
