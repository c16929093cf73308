/*
 * Shows practices as a paged list. init wires the refresh layout and the adapter, then calls
 * autoRefresh, whose onRefresh resets mPageNo to 1 and asks the presenter for a page.
 * onGetAllPracticeSuccess merges the page into mList, advances mPageNo only after a full page, and
 * switches between the list and the empty text. Tapping an item opens the answer screen for a
 * result. A status-1 item also sets mIsItemClick, so onResume reloads from page one, and an OK
 * result closes this screen as well.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.databinding.ModuleActivityAllPracticeBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.home.adapter.AllPracticeAdapter;
import com.lorlanex.app.yunqi.home.bean.AllPracticeBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.AllPracticePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AllPracticeActivity extends BaseActivity<HomeContract.IAllPracticeView, HomeContract.AbsractAllPracticePresenter, ModuleActivityAllPracticeBinding>
        implements OnRefreshLoadMoreListener, HomeContract.IAllPracticeView, View.OnClickListener, AllPracticeAdapter.OnItemClickListener {
    /**
     * Number of the next page to request; it starts at 1, is reset on refresh, and grows only
     * after a full page arrives.
     */
    private int mPageNo = 1;
    /**
     * A page holding exactly this many records is taken to mean more may follow.
     */
    private int mPageSize = 10;
    private List<AllPracticeBean.PracticeBean> mList;
    private AllPracticeAdapter mAdapter;
    /**
     * Set when a status-1 item is opened and cleared by onResume after it triggers a reload.
     */
    private boolean mIsItemClick;

    @Override
    protected ModuleActivityAllPracticeBinding getViewBinding() {
        return ModuleActivityAllPracticeBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbsractAllPracticePresenter createPresenter() {
        return new AllPracticePresenter(this);
    }

    @Override
    public HomeContract.IAllPracticeView createView() {
        return this;
    }

    @Override
    public void init() {
        mSwipeBackHelper.setSwipeBackEnable(true);
        mBinding.rlPageTitle.tvTitle.setText("全部练习");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.rvAllPractice.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AllPracticeAdapter(this);
        mBinding.rvAllPractice.setAdapter(mAdapter);
        mAdapter.setOnItemClickLListener(this);
        mList = new ArrayList<>();
        // Triggers onRefresh, which performs the first load.
        mBinding.smartRefresh.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After returning from a status-1 item, the list is reloaded from page one so changed
        // entries show.
        if (mIsItemClick) {
            mPageNo = 1;
            getData();
            mIsItemClick = false;
        }
    }

    private void getData() {
        getPresenter().onGetAllPractice(mPageNo, mPageSize, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPageNo = 1;
        getData();
    }

    @Override
    public void onGetAllPracticeSuccess(AllPracticeBean bean) {
        mBinding.smartRefresh.finishLoadMore();
        mBinding.smartRefresh.finishRefresh();
        // Page 1 replaces the list and later pages append. With a page size of 10, a first reply
        // of 10 records gives a list of 10 and moves mPageNo to 2. A second reply of 4 records
        // gives 14 and leaves mPageNo at 2.
        if (mPageNo == 1) {
            mList.clear();
        }
        if (bean != null && bean.getRecords() != null) {
            mList.addAll(bean.getRecords());
        }
        // A null bean or a short page ends load-more; a final page of exactly 10 records leads to
        // one more request, which returns a short page.
        if (bean != null && bean.getRecords() != null && bean.getRecords().size() == mPageSize) {
            mPageNo++;
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        mAdapter.setData(mList);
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
        // Passing false marks the refresh or load as failed, and mPageNo is left unchanged, so a
        // retry asks for the same page.
        mBinding.smartRefresh.finishLoadMore(false);
        mBinding.smartRefresh.finishRefresh(false);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onItemClickListener(int position) {
        // The "type" extra is 1 for status-1 items and 2 otherwise; both cases use request code
        // 1009.
        if (mList.get(position).getStatus() == 1) {
            mIsItemClick = true;
            startActivityForResult(new Intent(this, DailyOneQuestionAnswerActivity.class)
                            .putExtra("id", mList.get(position).getEleId())
                            .putExtra("type", 1)
                            .putExtra("partyId", mList.get(position).getPartyInfoId()),
                    1009);
        } else {
            startActivityForResult(new Intent(this, DailyOneQuestionAnswerActivity.class)
                            .putExtra("id", mList.get(position).getEleId())
                            .putExtra("type", 2)
                            .putExtra("partyId", mList.get(position).getPartyInfoId()),
                    1009);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the answer screen closes this list too.
        if (requestCode == 1009 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
