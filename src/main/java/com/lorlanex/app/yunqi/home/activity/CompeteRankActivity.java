/*
 * Shows the ranking list for one competition, whose id arrives as the "id" intent extra, with a
 * header for the user's own rank. init fires two independent presenter requests: the paged list
 * through autoRefresh and getData, and the user's entry through onGetCompeteRankByUid. Their
 * results come back separately in onGetCompeteRankListSuccess and onGetCompeteRankByUidSuccess.
 * Paging follows the other list screens: mPage grows only after a full page of mLimit rows.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityCompeteRankBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.framework.util.StatusBar;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.adapter.RankAdapter;
import com.lorlanex.app.yunqi.home.bean.CompeteRankBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.CompeteRankListPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞赛排行
 */
public class CompeteRankActivity extends BaseActivity<HomeContract.ICompeteRankView, HomeContract.AbstractCompeteRankPresenter, ModuleActivityCompeteRankBinding> implements View.OnClickListener, OnRefreshLoadMoreListener, HomeContract.ICompeteRankView {
    private int mPage = 1;
    private int mLimit = 15;
    /**
     * The competition id from the launching intent, sent with every list request and with the
     * user-rank request; it is null if the extra is absent.
     */
    private String mId;
    private RankAdapter mRankAdapter;
    /**
     * Created when the field is initialized because init passes it to the adapter's constructor.
     * Rows are cleared and added in place; the list is never replaced.
     */
    private List<CompeteRankBean> mCompeteRankList = new ArrayList<>();

    @Override
    protected ModuleActivityCompeteRankBinding getViewBinding() {
        return ModuleActivityCompeteRankBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbstractCompeteRankPresenter createPresenter() {
        return new CompeteRankListPresenter(this);
    }

    @Override
    public void init() {
        StatusBar.lightStatusBar(this, false);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.tvLeft.setOnClickListener(this);
        mBinding.rvRank.setLayoutManager(new LinearLayoutManager(this));
        mId = getIntent().getStringExtra("id");
        mRankAdapter = new RankAdapter(this, mCompeteRankList);
        mBinding.rvRank.setAdapter(mRankAdapter);
        mBinding.smartRefresh.autoRefresh();
        // Requests the user's own ranking entry separately from the paged list.
        getPresenter().onGetCompeteRankByUid(mId, false);
        TextUtil.setTextMedium(mBinding.tvUserName);

    }

    public void getData() {
        getPresenter().onGetCompeteRankList(mPage, mLimit, mId, false);
    }

    @Override
    public HomeContract.ICompeteRankView createView() {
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
    public void onGetCompeteRankListSuccess(List<CompeteRankBean> list) {
        mBinding.smartRefresh.finishLoadMore();
        mBinding.smartRefresh.finishRefresh();
        if (mPage == 1) {
            mCompeteRankList.clear();
        }
        if (list != null) {
            mCompeteRankList.addAll(list);
        }
        if (list != null && list.size() == mLimit) {
            mPage++;
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        // Only notifies the adapter that was built with mCompeteRankList. Unlike the other list
        // screens, there is no setData call or empty-state toggle, so an empty ranking simply
        // shows no rows.
        mRankAdapter.notifyDataSetChanged();


    }

    @Override
    public void onGetCompeteRankByUidSuccess(CompeteRankBean bean) {
        // A null result leaves the header exactly as laid out.
        if (bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getMaxScore())) {
            // maxScore is parsed as a decimal string and rounded to the nearest whole number, e.g.
            // "87.5" shows as 88. An empty or null score shows 0.
            mBinding.tvUserScore.setText(Math.round(Double.parseDouble(bean.getMaxScore())) + "");
        } else {
            mBinding.tvUserScore.setText("0");
        }
        mBinding.tvUserName.setText(bean.getUserRealName());
        // The ranking is prefixed with "NO.", e.g. ranking 3 shows as "NO.3".
        mBinding.tvUserRank.setText("NO." + bean.getRanking());
        GlideUtils.setImageCircleError(bean.getLargeAvator(), mBinding.ivUserPortrait, R.drawable.icon_portrait);

    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        super.onError(errorMsg, errorCode);
        // Stops both spinners after a failed list or user-rank request, leaving mPage unchanged.
        mBinding.smartRefresh.finishLoadMore();
        mBinding.smartRefresh.finishRefresh();
    }
}
