/*
 * Shows the exam ranking for one question bank, whose id comes from the "id" argument, as a paged
 * list, together with the current user's own rank row. mRankId selects which ranking is shown;
 * updateQuestionBankId switches it and reloads. Each refresh requests both the user's own rank and
 * page 1 of the list, while load-more requests only the next list page. List replies carry the
 * rank id they were made for, and replies for a ranking no longer selected are dropped. The
 * go-to-exam button opens SimulationExamActivity for the same bank.
 */
package com.lorlanex.app.yunqi.home.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentQuestionBankRankBinding;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.framework.util.BDUtil;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.framework.util.ViewUtils;
import com.lorlanex.app.yunqi.home.activity.questionBankPractice.SimulationExamActivity;
import com.lorlanex.app.yunqi.home.adapter.QuestionBankRankAdapter;
import com.lorlanex.app.yunqi.home.bean.ExamRankBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.QuestionBankRankPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankRankFragmnet extends BaseFragment<HomeContract.IQuestionBankRankView, HomeContract.AbsractQuestionBankRankPresenter, ModuleFragmentQuestionBankRankBinding> implements OnRefreshLoadMoreListener, HomeContract.IQuestionBankRankView, View.OnClickListener {

    /**
     * Selected ranking, sent with every request and compared against each reply. It stays -1 until
     * updateQuestionBankId is called, and while it is -1 the own-rank row is always shown.
     */
    private int mRankId = -1;
    private int mPageNo = 1;
    /**
     * Page size of 15; only a full page of 15 keeps load-more enabled.
     */
    private int mPageSize = 15;
    /**
     * Read from the "id" argument in init and passed to every request and to the exam screen.
     */
    private String mQuestionBankId;
    private QuestionBankRankAdapter mRankAdapter;
    private List<ExamRankBean.ExamRank> mRecordList;

    @Override
    protected ModuleFragmentQuestionBankRankBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ModuleFragmentQuestionBankRankBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public HomeContract.AbsractQuestionBankRankPresenter createPresenter() {
        return new QuestionBankRankPresenter(mContext);
    }

    @Override
    public HomeContract.IQuestionBankRankView createView() {
        return this;
    }

    @Override
    public void init() {
        // The fragment must be created with arguments that contain "id" before init runs.
        mQuestionBankId = getArguments().getString("id");
        TextUtil.setTextMedium(mBinding.tvUserName);

        mBinding.tvGotoExam.setOnClickListener(this);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.rvRank.setLayoutManager(new LinearLayoutManager(mContext));
        mRankAdapter = new QuestionBankRankAdapter(mContext);
        mBinding.rvRank.setAdapter(mRankAdapter);

        mRecordList = new ArrayList<>();
        // Fires onRefresh, which loads with whatever mRankId holds at that moment.
        mBinding.smartRefresh.autoRefresh();
    }

    /**
     * Switches the ranking. The same id as before does nothing; a new id, for example 2 after 3,
     * scrolls to the top, plays only the refresh animation and then calls onRefresh directly to
     * reload both the own-rank row and page 1. It uses mBinding, so the view must already exist.
     */
    public void updateQuestionBankId(int rankId) {
        boolean isNeedRefresh = mRankId != rankId;
        mRankId = rankId;

        if (isNeedRefresh) {
            mBinding.rvRank.scrollToPosition(0);
            mBinding.smartRefresh.autoRefreshAnimationOnly();
            onRefresh(mBinding.smartRefresh);
        }
    }

    private void getData() {
        // The rank id is sent along so the reply can be matched against the current selection.
        getPresenter().onGetExamRank(mQuestionBankId, mRankId, mPageNo, mPageSize, false);
    }

    @Override
    public void onGetExamRankSuccess(ExamRankBean resultBean, int rankId) {
        // Ignore results for a rank that is no longer selected
        if (mRankId != rankId) {
            return;
        }
        // The indicators are stopped only after the stale-reply check, so a late reply for an old
        // ranking does not end the spinner of the current request.
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();

        if (mPageNo == 1) {
            mRecordList.clear();
        }

        if (resultBean.getRecords() != null) {
            mRecordList.addAll(resultBean.getRecords());
        }
        // For example, 15 records move mPageNo up by one and setNoMoreData(false) re-enables
        // load-more after an earlier ranking reached its end; 9 records mark no more data.
        if (resultBean.getRecords() != null && resultBean.getRecords().size() == mPageSize) {
            mPageNo++;
            mBinding.smartRefresh.setNoMoreData(false);
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }

        mRankAdapter.setData(mRecordList);
        // When nothing is listed, the score header is hidden together with the list and the empty
        // text is shown.
        if (mRecordList.size() == 0) {
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
            mBinding.slScore1.setVisibility(View.GONE);
        } else {
            mBinding.tvEmpty.setVisibility(View.GONE);
            mBinding.slScore1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetMyExamRankSuccess(ExamRankBean.ExamRank bean) {
        if (bean == null) {
            return;
        }
        // When a ranking is selected and the user has not joined its exam, the row is hidden and
        // the method returns, leaving the other fields as they were.
        if (mRankId == -1 || bean.hasJoinExam()) {
            ViewUtils.setVisibility(mBinding.rlMyRank, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(mBinding.rlMyRank, View.GONE);
            return;
        }
        GlideUtils.setImageCircle(bean.getAvatar(), mBinding.ivUserPortrait);
        // Rank, score and time are filled only when a score exists, and then the go-to-exam button
        // is hidden; otherwise they are cleared and the button is shown.
        if (!TextUtils.isEmpty(bean.getScore())) {
            mBinding.tvUserRank.setText(String.valueOf(bean.getRanknum()));
            mBinding.tvUserScore.setText(BDUtil.deletesScoreZero(bean.getScore()) + "分");
            // The spend time is multiplied by 1000 in long arithmetic before formatting, so large
            // values cannot overflow int.
            mBinding.tvTime.setText(DateUtil.generateTime(bean.getSpendTime() * 1000L));
            mBinding.tvGotoExam.setVisibility(View.GONE);
        } else {
            mBinding.tvUserRank.setText("");
            mBinding.tvUserScore.setText("");
            mBinding.tvTime.setText("");
            mBinding.tvGotoExam.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The own-rank request goes out on every refresh but never on load-more, because that row
        // does not depend on the page.
        getPresenter().onGetMyExamRank(mQuestionBankId, mRankId, false);

        // Page 1 is requested after the reset, so its reply replaces the list instead of appending
        // to it.
        mPageNo = 1;
        getData();
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        super.onError(errorMsg, errorCode);
        // false marks the refresh and load-more as failed so both indicators stop.
        mBinding.smartRefresh.finishRefresh(false);
        mBinding.smartRefresh.finishLoadMore(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The go-to-exam button is the only view registered with this listener.
            case R.id.tv_goto_exam:
                SimulationExamActivity.startActivity(mContext, mQuestionBankId);
                break;
        }
    }

}
