/*
 * Shows a completion-rate ranking for one class: the user's own rank, a three-place podium and a
 * paged list of the remaining entries. startActivity puts the class id into the Intent, and init
 * reads it, builds the list and triggers an automatic refresh. Each page request goes through
 * getData to the view model and returns in firstLoadSuccess. On page 1 that method fills the
 * header and podium; on every page it adds rows to mRankList and hands the whole list to the
 * adapter. Whether more pages exist is judged by whether a page came back full.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityCompleteRankListBinding;
import com.lorlanex.app.yunqi.framework.mvvm.NewBaseActivity;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.home.bean.CompleteRankBean;
import com.lorlanex.app.yunqi.home.viewmodel.CompleteProgressRankViewModel;
import com.lorlanex.app.yunqi.my.adapter.CompleteRankListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CompleteProgressRankActivity extends NewBaseActivity<ModuleActivityCompleteRankListBinding, CompleteProgressRankViewModel>
        implements OnRefreshLoadMoreListener {

    /**
     * The value stored under this key is the class id given to startActivity, and init reads it
     * into mClassId.
     */
    private static final String EXTRA_TASK_ID = "taskId";

    private String mClassId;

    private CompleteRankListAdapter mRankListAdapter;
    /**
     * Collects rows across pages; it is cleared on page 1 and passed whole to the adapter after
     * every successful load.
     */
    private List<CompleteRankBean.RankingList> mRankList = new ArrayList<>();

    private final int mPageSize = 25;
    /**
     * Next page to request; it advances only when a full page comes back.
     */
    private int mPageNo = 1;


    @Override
    protected ModuleActivityCompleteRankListBinding getViewBinding() {
        return ModuleActivityCompleteRankListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<CompleteProgressRankViewModel> getViewModelClass() {
        return CompleteProgressRankViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.ranking_list));

        mClassId = getIntent().getStringExtra(EXTRA_TASK_ID);

        initView();
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.smartRefresh.autoRefresh();
    }

    private void initView() {
        mBinding.rlPageTitle.rlPageTitle.setBackgroundColor(Color.TRANSPARENT);
        mBinding.rvMonthlyList.setLayoutManager(new LinearLayoutManager(this));
        mRankListAdapter = new CompleteRankListAdapter();
        mBinding.rvMonthlyList.setAdapter(mRankListAdapter);
    }


    private void getData() {
        mViewModel.onGetPointRanksDetail(this, mClassId, mPageNo, mPageSize, false, bindToLifecycle());
    }

    @Override
    protected void firstLoadSuccess(Object... args) {
        super.firstLoadSuccess(args);
        mBinding.smartRefresh.finishRefresh();
        if (args == null) {
            return;
        }
        CompleteRankBean bean = (CompleteRankBean) args[0];

        List<CompleteRankBean.RankingList> dataBeanList = bean.getRankingList();
        // A null ranking list returns after closing only the refresh spinner, so the load-more
        // state and the list stay as before.
        if (dataBeanList == null) {
            return;
        }
        // The size is taken before the podium entries are removed, so the full-page check below
        // still counts them.
        int size = dataBeanList.size();

        if (mPageNo == 1) {
            if (bean.getMy() != null) {
                GlideUtils.setImageSmallCircle(bean.getMy().getSmallAvator(), mBinding.ivUserPortrait);
                mBinding.tvUserRank.setText("NO." + bean.getMy().getRanking());
                // The rate is multiplied by 100 and truncated toward zero, for example 0.876
                // becomes 87%, and then formatted through a string resource.
                mBinding.tvUserScore.setText(getResources().getString(R.string.module_points_num, (int) (bean.getMy().getCompleteRate() * 100) + "%"));
            }

            // The first three entries are shown on the podium, not in the list
            if (dataBeanList.size() > 0) {
                // Entries are removed from the front in order, so the first becomes rank one, the
                // next rank two and so on. With fewer than three entries, the unfilled podium
                // slots keep whatever they showed before.
                CompleteRankBean.RankingList dataBeanFirst = dataBeanList.remove(0);
                GlideUtils.setImageSmallCircle(dataBeanFirst.getMediumAvator(), mBinding.ivRankOne);
                mBinding.tvGoldMedal.setText(dataBeanFirst.getRealName());
                mBinding.tvRankOneIntegralNum.setText((int) (dataBeanFirst.getCompleteRate() * 100) + "%");
            }

            if (dataBeanList.size() > 0) {
                CompleteRankBean.RankingList dataBeanSecond = dataBeanList.remove(0);
                GlideUtils.setImageSmallCircle(dataBeanSecond.getMediumAvator(), mBinding.ivRankTwo);
                mBinding.tvRankTwoName.setText(dataBeanSecond.getRealName());
                mBinding.tvRankTwoIntegralNum.setText((int) (dataBeanSecond.getCompleteRate() * 100) + "%");
            }

            if (dataBeanList.size() > 0) {
                CompleteRankBean.RankingList dataBeanThird = dataBeanList.remove(0);
                GlideUtils.setImageSmallCircle(dataBeanThird.getMediumAvator(), mBinding.ivRankTherr);
                mBinding.tvRankThreeName.setText(dataBeanThird.getRealName());
                mBinding.tvRankThreeIntegralNum.setText((int) (dataBeanThird.getCompleteRate() * 100) + "%");

            }

        }

        if (mPageNo == 1) {
            // Cleared after the podium entries were taken off, so page 1 adds only its remaining
            // rows.
            mRankList.clear();
        }
        if (dataBeanList != null) {
            mRankList.addAll(dataBeanList);
        }
        // Example: with a page size of 25, a first page of 25 entries puts 22 rows in the list and
        // advances to page 2; a page of 24 or fewer entries ends load-more.
        if (size == mPageSize) {
            mPageNo++;
            mBinding.smartRefresh.finishLoadMore();
            mBinding.smartRefresh.setNoMoreData(false);
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        mRankListAdapter.setData(mRankList);
    }

    @Override
    public void firstLoadError(String errorMessage, int appErrorCode) {
        super.firstLoadError(errorMessage, appErrorCode);
        // Both the load-more and refresh spinners are finished as failed, whichever one is
        // running.
        mBinding.smartRefresh.finishLoadMore(false);
        mBinding.smartRefresh.finishRefresh(false);
    }

    @Override
    protected void loadMoreError(String errorMessage, int appErrorCode) {
        super.loadMoreError(errorMessage, appErrorCode);
        mBinding.smartRefresh.finishLoadMore(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Resetting first makes firstLoadSuccess rebuild the header, the podium and the list.
        mPageNo = 1;
        getData();
    }

    public static void startActivity(Context context, String classId) {
        Intent intent = new Intent(context, CompleteProgressRankActivity.class);
        intent.putExtra(EXTRA_TASK_ID, classId);
        context.startActivity(intent);
    }
}
