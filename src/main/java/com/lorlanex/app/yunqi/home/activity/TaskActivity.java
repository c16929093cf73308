/*
 * Shows the user's tasks in a list with pull-to-refresh and paged load-more. init sets up the list
 * and starts an automatic refresh, which calls onRefresh. Refresh resets mPage to 1 and load-more
 * keeps it; both ask the presenter through getData. onGetTaskListSuccess replaces the list for
 * page 1 and appends otherwise. It moves mPage on only after a full page, and shows the empty text
 * when no tasks are held.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.databinding.ModuleActivityTaskBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.home.adapter.TaskAdapter;
import com.lorlanex.app.yunqi.home.bean.TaskBean;
import com.lorlanex.app.yunqi.home.contract.TaskContract;
import com.lorlanex.app.yunqi.home.presenter.TaskPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的任务页面
 */
public class TaskActivity extends BaseActivity<TaskContract.View, TaskContract.Presenter, ModuleActivityTaskBinding>
        implements OnRefreshLoadMoreListener, View.OnClickListener, TaskContract.View {

    private TaskAdapter mTaskAdapter;
    private List<TaskBean.TaskContent> mList;
    /**
     * Next page to request, counted from 1; raised only after a full page arrives.
     */
    private int mPage = 1;
    private int mPageSize = 15;

    public static void startTaskActivity(Context context) {
        context.startActivity(new Intent(context, TaskActivity.class));
    }

    @Override
    protected ModuleActivityTaskBinding getViewBinding() {
        return ModuleActivityTaskBinding.inflate(getLayoutInflater());
    }

    @Override
    public TaskContract.Presenter createPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvTitle.setText("我的任务");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.rvTask.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvTask.setNestedScrollingEnabled(false);
        mTaskAdapter = new TaskAdapter(this);
        mBinding.rvTask.setAdapter(mTaskAdapter);

        mList = new ArrayList<>();

        // Starting the refresh animation calls onRefresh, which loads the first page.
        mBinding.smartRefresh.autoRefresh();
    }

    private void getData() {
        getPresenter().onGetTaskList(mPage, mPageSize, false);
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
    public void onClick(View view) {
        // Only the back button registers this listener, so any click closes the page.
        finish();
    }

    @Override
    public void onGetTaskListSuccess(TaskBean taskBean) {
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();

        // Page 1 means a refresh, so the old items are dropped before the new ones are added.
        if(mPage == 1) {
            mList.clear();
        }
        if(null != taskBean && null != taskBean.getRecords()) {
            mList.addAll(taskBean.getRecords());
        }

        // A page of exactly 15 records may have more after it: 15 records move mPage to 2, while 9
        // records or a null result end load-more with no more data.
        if((null != taskBean) && (null != taskBean.getRecords()) && (taskBean.getRecords().size() == mPageSize)) {
            mPage++;
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        mTaskAdapter.setData(mList);
        if(mList.size() == 0) {
            mBinding.smartRefresh.setVisibility(View.GONE);
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.smartRefresh.setVisibility(View.VISIBLE);
            mBinding.tvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Both spinners stop; mPage is unchanged, so the next load-more asks for the same page again.
     */
    @Override
    public void onError(String errorMsg, int code) {
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        showToast(errorMsg);
    }

    @Override
    public TaskContract.View createView() {
        return this;
    }
}
