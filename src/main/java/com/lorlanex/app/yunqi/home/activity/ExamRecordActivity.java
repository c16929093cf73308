/*
 * Shows a paged, pull-to-refresh list of exam records for the exam type given in the launching
 * intent. init wires the title bar, refresh layout and adapter, then autoRefresh fires onRefresh,
 * which resets the page and asks the presenter for data. The reply arrives in
 * onGetExamRecordListSuccess or onError. mPage and mRecordList carry paging state between the
 * request side and the reply side.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.databinding.ModuleActivityExamRecordBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.home.adapter.ExamRecordAdapter;
import com.lorlanex.app.yunqi.home.bean.ExamRecordBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.ExamRecordPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

//考试记录
public class ExamRecordActivity extends BaseActivity<HomeContract.IExamRecordView,
        HomeContract.AbstractExamRecordPresenter, ModuleActivityExamRecordBinding> implements View.OnClickListener,
        OnRefreshLoadMoreListener, HomeContract.IExamRecordView {

    /**
     * Page sent with the next request; starts at 1, returns to 1 on refresh and grows only after a
     * full page arrives.
     */
    private int mPage = 1;
    /**
     * A reply with exactly this many rows is taken to mean more pages may follow.
     */
    private int mPageSize = 15;
    /**
     * Exam type from intent extra "type" (0 when absent), sent with each request and passed to the
     * adapter with the rows.
     */
    private int mType;
    private List<ExamRecordBean> mRecordList;

    private ExamRecordAdapter mExamRecordAdapter;

    @Override
    protected ModuleActivityExamRecordBinding getViewBinding() {
        return ModuleActivityExamRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbstractExamRecordPresenter createPresenter() {
        return new ExamRecordPresenter(this);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        mType = intent.getIntExtra("type", 0);

        mBinding.rlPageTitle.tvTitle.setText("考试记录");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);

        mBinding.rvExamRecord.setNestedScrollingEnabled(false);
        mBinding.rvExamRecord.setLayoutManager(new LinearLayoutManager(this));
        mExamRecordAdapter = new ExamRecordAdapter(this);
        mBinding.rvExamRecord.setAdapter(mExamRecordAdapter);
        mRecordList = new ArrayList<>();

        // The first load goes through the refresh callback, so the page reset and the request stay
        // in one place.
        mBinding.smartRefresh.autoRefresh();
    }

    private void getData() {
        getPresenter().onGetExamRecordListSuccess(mPage, mPageSize, mType, false);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting before the request makes the reply replace the list instead of appending to
        // it.
        mPage = 1;
        getData();
    }

    @Override
    public void onGetExamRecordListSuccess(List<ExamRecordBean> examRecordBeanList) {
        // Both indicators are stopped because this one callback answers either gesture.
        mBinding.smartRefresh.finishLoadMore();
        mBinding.smartRefresh.finishRefresh();

        if (mPage == 1) {
            mRecordList.clear();
        }
        if (null != examRecordBeanList) {
            mRecordList.addAll(examRecordBeanList);
        }
        // With mPageSize 15, a reply of 15 rows moves mPage from 1 to 2 for the next load-more; 9
        // rows or a null list ends load-more.
        if ((null != examRecordBeanList) && (examRecordBeanList.size() == mPageSize)) {
            mPage++;
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }

        mExamRecordAdapter.setData(mRecordList, mType);

        // The empty check uses the accumulated list, so an empty later page never hides rows
        // already shown.
        if (mRecordList.size() == 0) {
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
        // mPage is left unchanged, so the next gesture asks for the same page again.
        mBinding.smartRefresh.finishLoadMore();
        mBinding.smartRefresh.finishRefresh();
    }

    @Override
    public HomeContract.IExamRecordView createView() {
        return this;
    }
}
