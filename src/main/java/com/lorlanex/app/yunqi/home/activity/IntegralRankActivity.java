/*
 * Shows the points leaderboard: the signed-in user's own rank in a header, the top three entries
 * in podium views and the rest in a paged list. init wires the back button, refresh layout and
 * adapter, then autoRefresh fires onRefresh, which resets the page and sends a JSON request with
 * user id, page and limit through the presenter. onGetRankListSuccess fills the header and podium
 * only for page 1, appends the remaining entries to mRankList and decides whether load-more may
 * continue.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.databinding.ModuleActivityIntegralRankBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.home.adapter.IntegralRankAdapter;
import com.lorlanex.app.yunqi.home.bean.RankBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.IntegralRankPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//积分排行榜
public class IntegralRankActivity extends BaseActivity<HomeContract.IIntegralRankView,
        HomeContract.AbstractIntegralRankPresenter, ModuleActivityIntegralRankBinding>
        implements HomeContract.IIntegralRankView, OnRefreshLoadMoreListener, View.OnClickListener {

    private List<RankBean.PointRanking> mRankList;

    private IntegralRankAdapter mAdapter;

    /**
     * Next page to request; reset to 1 by refresh and advanced only after a full page.
     */
    private int mPage = 1;
    /**
     * Sent as "limit" and compared with the reply size to detect the last page.
     */
    private int mLimit = 15;

    @Override
    protected ModuleActivityIntegralRankBinding getViewBinding() {
        return ModuleActivityIntegralRankBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbstractIntegralRankPresenter createPresenter() {
        return new IntegralRankPresenter(this);
    }

    @Override
    public HomeContract.IIntegralRankView createView() {
        return this;
    }

    @Override
    public void init() {
        mBinding.tvLeft.setOnClickListener(this);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);

        mBinding.rvRank.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvRank.setNestedScrollingEnabled(false);
        mRankList = new ArrayList<>();
        mAdapter = new IntegralRankAdapter(this);
        mBinding.rvRank.setAdapter(mAdapter);

        mBinding.smartRefresh.autoRefresh();
    }

    public void getData() {
        // The parameters are serialized into one JSON string before reaching the presenter.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("uid", YqApplication.getContext().getUid());
        paramMap.put("page", mPage);
        paramMap.put("limit", mLimit);
        String data = JsonUtil.getJsonStr(paramMap);
        getPresenter().onGetRankList(data, false);
    }

    @Override
    public void onGetRankListSuccess(RankBean rankBean) {
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();

        // A null reply only stops the indicators; the list and page stay as they were.
        if (null == rankBean) {
            return;
        }
        // Counted before the podium removals below, so the last-page test uses the full size the
        // server sent.
        int num = rankBean.getPointRankingList().size();

        List<RankBean.PointRanking> pointRankings = rankBean.getPointRankingList();

        if (mPage == 1) {
            if (null != rankBean.getMyPointInfo()) {
                GlideUtils.setImageCircleError(rankBean.getMyPointInfo().getLargeAvator(), mBinding.ivUserPortrait, R.drawable.icon_portrait);
                mBinding.tvUserName.setText(rankBean.getMyPointInfo().getRealName());
                mBinding.tvUserScore.setText(rankBean.getMyPointInfo().getPoints());
                mBinding.tvUserRank.setText("NO." + rankBean.getMyPointInfo().getRank());
            }

            // Each of these three blocks moves the current first entry into a podium slot and
            // removes it from the list returned by getPointRankingList, so ranks one to three
            // never reach the adapter; with fewer than three entries the remaining slots keep
            // their earlier content.
            if (pointRankings.size() > 0) {
                GlideUtils.setImageCircleError(pointRankings.get(0).getLargeAvator(), mBinding.ivRankOne, R.drawable.icon_portrait);
                mBinding.tvRankOneName.setText(pointRankings.get(0).getRealName());
                mBinding.tvRankOneIntegralNum.setText(pointRankings.get(0).getPoints());
                pointRankings.remove(0);
            }
            if (pointRankings.size() > 0) {
                GlideUtils.setImageCircleError(pointRankings.get(0).getLargeAvator(), mBinding.ivRankTwo, R.drawable.icon_portrait);
                mBinding.tvRankTwoName.setText(pointRankings.get(0).getRealName());
                mBinding.tvRankTwoIntegralNum.setText(pointRankings.get(0).getPoints());
                pointRankings.remove(0);
            }
            if (pointRankings.size() > 0) {
                GlideUtils.setImageCircleError(pointRankings.get(0).getLargeAvator(), mBinding.ivRankTherr, R.drawable.icon_portrait);
                mBinding.tvRankThreeName.setText(pointRankings.get(0).getRealName());
                mBinding.tvRankThreeIntegralNum.setText(pointRankings.get(0).getPoints());
                pointRankings.remove(0);
            }

        }

        if (mPage == 1) {
            mRankList.clear();
        }
        if ((null != pointRankings) && (pointRankings.size() > 0)) {
            mRankList.addAll(pointRankings);
        }
        // With mLimit 15, a first page of 15 entries puts 3 on the podium and 12 in the list, yet
        // num 15 still moves mPage to 2; a page of 8 ends load-more.
        if (num == mLimit) {
            mPage++;
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        mAdapter.setData(mRankList);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        getData();
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        super.onError(errorMsg, errorCode);
        // mPage is unchanged, so the next gesture retries the same page.
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
    }


    @Override
    public void onClick(View v) {
        finish();
    }
}
