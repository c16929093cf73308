/*
 * Paged exam list with pull-to-refresh and load-more. `onResume`, refresh and `CompeteEvent` posts
 * reset `mPage` to 1 and request a page of 15, while load-more requests the current `mPage`. The
 * success callback replaces the list on page 1 or appends otherwise, advances `mPage` only after a
 * full page, and swaps in the empty view when nothing is loaded.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityExamListBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.event.CompeteEvent;
import com.lorlanex.app.yunqi.home.adapter.ExamListAdapter;
import com.lorlanex.app.yunqi.home.bean.ExamBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.ExamListPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ExamListActivity extends BaseActivity<HomeContract.IExamListView, HomeContract.AbstractExamListPresenter, ModuleActivityExamListBinding>
        implements View.OnClickListener, OnRefreshLoadMoreListener, HomeContract.IExamListView {
    /**
     * Next 1-based page to request.
     */
    private int mPage = 1;
    private int mPageSize = 15;
    private ExamListAdapter mExamAdapter;
    /**
     * Items accumulated across pages; the whole list is handed to the adapter after each load.
     */
    private List<ExamBean> mExamList;

    @Override
    protected ModuleActivityExamListBinding getViewBinding() {
        return ModuleActivityExamListBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbstractExamListPresenter createPresenter() {
        return new ExamListPresenter(this);
    }

    @Override
    public void init() {
        // Lets `onEventMainThread` receive `CompeteEvent` posts; paired with the unregister in
        // `onDestroy`.
        EventBus.getDefault().register(this);
        mBinding.rlPageTitle.tvTitle.setText("考试列表");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlPageTitle.tvRight.setText("考试记录");
        mBinding.rlPageTitle.tvRight.setOnClickListener(this);

        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.rvExan.setLayoutManager(new LinearLayoutManager(ExamListActivity.this));
        mExamAdapter = new ExamListAdapter(this);
        mBinding.rvExan.setAdapter(mExamAdapter);
        mExamList = new ArrayList<>();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen returns to the foreground.
        mPage = 1;
        getData();
    }

    private void getData() {
        getPresenter().onGetExamList(mPage, mPageSize, false);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_left) {
            finish();
        } else if (i == R.id.tv_right) {
            // Opens the exam record screen with type 0.
            startActivity(new Intent(ExamListActivity.this, ExamRecordActivity.class).putExtra("type", 0));

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests `mPage`, which the last full page already advanced.
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        getData();

    }

    @Override
    public HomeContract.IExamListView createView() {
        return this;
    }

    @Override
    public void onGetExamListSuccess(List<ExamBean> data) {
        // Both indicators are finished because this callback serves both refresh and load-more.
        mBinding.smartRefresh.finishLoadMore();
        mBinding.smartRefresh.finishRefresh();
        // A page-1 result replaces the list instead of appending.
        if (mPage == 1) {
            mExamList.clear();
        }
        if (data != null) {
            mExamList.addAll(data);
        }
        // a full page means more data may follow
        if (data != null && data.size() == mPageSize) {
            // For example, 15 items on page 1 move `mPage` to 2 for the next load-more.
            mPage++;
        } else {
            // A null result or fewer than 15 items, e.g. 9, leaves `mPage` unchanged and marks
            // load-more as exhausted.
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        mExamAdapter.setData(mExamList);

        // With no items at all, the refresh layout is hidden and the empty view is shown.
        if (mExamList.size() == 0) {
            mBinding.smartRefresh.setVisibility(View.GONE);
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.smartRefresh.setVisibility(View.VISIBLE);
            mBinding.tvEmpty.setVisibility(View.GONE);
        }

    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        // Stops both indicators on failure; `mPage` is unchanged, so the next load retries the
        // same page.
        super.onError(errorMsg, errorCode);
        mBinding.smartRefresh.finishLoadMore();
        mBinding.smartRefresh.finishRefresh();
    }

    /**
     * An incoming `CompeteEvent` reloads the list from page 1.
     */
    public void onEventMainThread(CompeteEvent compete) {
        onRefresh(mBinding.smartRefresh);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
