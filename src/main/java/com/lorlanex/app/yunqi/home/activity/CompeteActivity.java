/*
 * Shows the paged competition list with pull-to-refresh and load-more, requesting mLimit rows per
 * page through the presenter. The presenter answers through onGetCompeteListSuccess or onError. A
 * refresh resets mPage to 1, and the success callback clears old rows only on that page, so
 * load-more appends. A CompeteEvent posted on the EventBus reloads from page one, which works
 * because init registers the activity and onDestroy unregisters it. The right title button opens
 * the entry record screen.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityCompeteBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.event.CompeteEvent;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.home.adapter.CompeteAdapter;
import com.lorlanex.app.yunqi.home.bean.CompeteBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.CompeteListPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞赛
 */
public class CompeteActivity extends BaseActivity<HomeContract.ICompeteView, HomeContract.AbstractCompetePresenter, ModuleActivityCompeteBinding> implements OnRefreshLoadMoreListener, View.OnClickListener, HomeContract.ICompeteView {
    /**
     * The next page to request. It advances only after a full page arrives and is reset to 1 on
     * refresh.
     */
    private int mPage = 1;
    /**
     * The page size. A response with exactly this many rows is taken to mean more rows may follow.
     */
    private int mLimit = 15;
    private CompeteAdapter mCompeteAdapter;
    /**
     * Holds the rows of all pages loaded since the last refresh and is handed to the adapter whole
     * after each response.
     */
    private List<CompeteBean> mCompeteList;

    @Override
    protected ModuleActivityCompeteBinding getViewBinding() {
        return ModuleActivityCompeteBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbstractCompetePresenter createPresenter() {
        return new CompeteListPresenter(this);
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        mBinding.rlPageTitle.tvTitle.setText("竞赛");
        mBinding.rlPageTitle.tvRight.setText("参赛记录");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlPageTitle.tvRight.setOnClickListener(this);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.rvCompetition.setNestedScrollingEnabled(false);
        mBinding.rvCompetition.setLayoutManager(new LinearLayoutManager(this));
        mCompeteList = new ArrayList<>();
        mCompeteAdapter = new CompeteAdapter(this);
        mBinding.rvCompetition.setAdapter(mCompeteAdapter);
        // Starts the first load by triggering onRefresh, which requests page 1.
        mBinding.smartRefresh.autoRefresh();
    }

    public void getData() {
        getPresenter().onGetCompeteList(mPage, mLimit, false);
    }

    @Override
    public HomeContract.ICompeteView createView() {
        return this;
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
    public void onClick(View v) {
        // Returns early when ClickUtil reports a fast double click, so a quick second tap does not
        // finish the screen or open the record screen again.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, CompeteRecordActivity.class));
                break;
        }
    }

    @Override
    public void onGetCompeteListSuccess(List<CompeteBean> list) {
        mBinding.smartRefresh.finishLoadMore();
        mBinding.smartRefresh.finishRefresh();
        if (mPage == 1) {
            mCompeteList.clear();
        }
        if (list != null) {
            mCompeteList.addAll(list);
        }
        // A full page, e.g. 15 rows with mLimit 15, moves mPage from 1 to 2. Fewer rows, or a null
        // list, marks the end so load-more stops.
        if (list != null && list.size() == mLimit) {
            mPage++;
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        mCompeteAdapter.setData(mCompeteList);
        // When no rows have been loaded at all, the refresh layout is hidden and the empty-state
        // text is shown in its place.
        if (mCompeteList.size() == 0) {
            mBinding.smartRefresh.setVisibility(View.GONE);
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.smartRefresh.setVisibility(View.VISIBLE);
            mBinding.tvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * EventBus calls this on the main thread for each posted CompeteEvent; it reloads the list
     * from page 1.
     */
    public void onEventMainThread(CompeteEvent event) {
        onRefresh(mBinding.smartRefresh);
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        super.onError(errorMsg, errorCode);
        // Stops both spinners so the layout does not stay in its loading state. mPage is left
        // unchanged, so the next load-more asks for the same page again.
        mBinding.smartRefresh.finishLoadMore();
        mBinding.smartRefresh.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
