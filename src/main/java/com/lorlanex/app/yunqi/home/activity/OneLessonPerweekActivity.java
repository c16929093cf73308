/*
 * Shows a paged, pull-to-refresh list of weekly lesson records fetched through
 * EveryDayOneTestPresenter with 2 as the first argument. Pulling or scrolling to the end calls
 * getData for page mPage with mLimit rows. The success callback clears the list on page 1, appends
 * the new records, and advances the page or stops further loading depending on whether the page
 * was full. A tap on the empty-state view triggers a fresh refresh, and the back arrow finishes
 * the activity.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityOneLessonPerweekBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.home.adapter.OneLessonPerweekAdapter;
import com.lorlanex.app.yunqi.home.bean.EveryDayOneTestBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.EveryDayOneTestPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OneLessonPerweekActivity extends BaseActivity<HomeContract.IEveryDayOneTestView, HomeContract.AbstractEveryDayOneTestPresenter, ModuleActivityOneLessonPerweekBinding> implements View.OnClickListener, OnRefreshLoadMoreListener, HomeContract.IEveryDayOneTestView {

    /**
     * Rows from all pages loaded so far. It is emptied only when a page-1 response arrives and is
     * passed to the adapter after each success.
     */
    private List<EveryDayOneTestBean.RecordsBean> mList = new ArrayList<>();
    private OneLessonPerweekAdapter mOneLessonPerweekAdapter;
    /**
     * Page to ask for next. Reset to 1 by onRefresh and raised only after a full page.
     */
    private int mPage = 1;
    private int mLimit = 15;

    @Override
    protected ModuleActivityOneLessonPerweekBinding getViewBinding() {
        return ModuleActivityOneLessonPerweekBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbstractEveryDayOneTestPresenter createPresenter() {
        return new EveryDayOneTestPresenter(this);
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvTitle.setText("每周一课");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.llEmptyData.llEmptyData.setOnClickListener(this);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.rvLesson.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvLesson.setNestedScrollingEnabled(false);
        mBinding.smartRefresh.setVisibility(View.VISIBLE);
        mBinding.llEmptyData.llEmptyData.setVisibility(View.GONE);
        mOneLessonPerweekAdapter = new OneLessonPerweekAdapter(this);
        mBinding.rvLesson.setAdapter(mOneLessonPerweekAdapter);
        // Triggers onRefresh through the listener set above, so the first load follows the same
        // path as a manual pull.
        mBinding.smartRefresh.autoRefresh();
    }

    public void getData() {
        // The first argument, 2, distinguishes this list from the monthly exam screen's 3. The
        // trailing false is forwarded as is.
        getPresenter().onGetEveryDayOneTestList(2, mPage, mLimit, false);
    }

    @Override
    public HomeContract.IEveryDayOneTestView createView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            default:
                // The empty-state view is matched by reference rather than by id. autoRefresh
                // routes through onRefresh, so the page is reset to 1.
                if (v == mBinding.llEmptyData.llEmptyData) {
                    mBinding.smartRefresh.autoRefresh();
                }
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
        super.onError(errorMsg, errorCode);
        // Ends both indicators because either a refresh or a load-more may have started the failed
        // request.
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
    }

    @Override
    public void onGetEveryDayOneTestListSuccess(EveryDayOneTestBean bean) {
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        // A null response only disables further loading. The list and the empty view stay
        // unchanged.
        if (bean == null) {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
            return;
        }
        if (mPage == 1) {
            mList.clear();
        }
        if (bean.getRecords() != null) {
            mList.addAll(bean.getRecords());
        }
        // A page is treated as full only when its size equals mLimit. For example, if page 3
        // returns 15 records, the next request is page 4. If it returns 4 records, loading stops
        // and mPage stays at 3.
        if (bean.getRecords() != null && bean.getRecords().size() == mLimit) {
            mPage = mPage + 1;
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        // The empty view depends on the accumulated list, not on the last page alone.
        if (mList.size() == 0) {
            mBinding.llEmptyData.llEmptyData.setVisibility(View.VISIBLE);
        } else {
            mBinding.llEmptyData.llEmptyData.setVisibility(View.GONE);
        }
        mOneLessonPerweekAdapter.setData(mList);
    }
}
