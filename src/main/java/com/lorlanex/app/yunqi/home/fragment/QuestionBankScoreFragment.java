/*
 * Shows one question bank's score summary and a paged list of past exam records, with a button
 * that opens a simulation exam for the same bank. init reads the bank id from the arguments, wires
 * the views and calls autoRefresh. The refresh callback requests the summary and page 1 of the
 * records, while load-more requests whatever page mPageNo holds. Results come back through the two
 * success callbacks. Records build up in mRecordList, which is kept across pages and emptied only
 * when page 1 arrives.
 */
package com.lorlanex.app.yunqi.home.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentQuestionBankScoreBinding;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.framework.util.BDUtil;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.framework.util.SpUtils;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.activity.questionBankPractice.SimulationExamActivity;
import com.lorlanex.app.yunqi.home.adapter.QuestionBankScoreAdapter;
import com.lorlanex.app.yunqi.home.bean.ExamResultInfoBean;
import com.lorlanex.app.yunqi.home.bean.ExamResultRecordBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.QuestionBankScorePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankScoreFragment
        extends BaseFragment<HomeContract.IQuestionBankScoreView, HomeContract.
        AbsractQuestionBankScorePresenter, ModuleFragmentQuestionBankScoreBinding>
        implements OnRefreshLoadMoreListener, HomeContract.IQuestionBankScoreView, View.OnClickListener {

    /**
     * Next page to request. Refresh resets it to 1, and it advances only after a full page
     * arrives.
     */
    private int mPageNo = 1;
    /**
     * Also the threshold for "more pages exist": a reply with fewer records than this ends
     * load-more.
     */
    private int mPageSize = 10;
    private String mQuestionBankId;
    private QuestionBankScoreAdapter mScoreAdapter;
    /**
     * Records gathered over every page loaded since the last refresh. The whole list is handed to
     * the adapter each time.
     */
    private List<ExamResultRecordBean.ExamResultRecord> mRecordList;

    @Override
    protected ModuleFragmentQuestionBankScoreBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ModuleFragmentQuestionBankScoreBinding.inflate(inflater, container, false);
    }

    @Override
    public HomeContract.AbsractQuestionBankScorePresenter createPresenter() {
        return new QuestionBankScorePresenter(mContext);
    }

    @Override
    public HomeContract.IQuestionBankScoreView createView() {
        return this;
    }

    @Override
    public void init() {
        // Arguments are read without a null check, so the fragment must be created with a bundle
        // holding the bank id under "id".
        mQuestionBankId = getArguments().getString("id");
        mBinding.tvGotoExam.setOnClickListener(this);
        TextUtil.setTextMedium(mBinding.tvUserScore);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);

        mBinding.rvExamRecord.setNestedScrollingEnabled(false);
        mBinding.rvExamRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mScoreAdapter = new QuestionBankScoreAdapter(mContext);
        mBinding.rvExamRecord.setAdapter(mScoreAdapter);
        // Must exist before autoRefresh below, because the record callback clears and appends to
        // it.
        mRecordList = new ArrayList<>();
        // Fires onRefresh, which loads both the summary and the first page of records.
        mBinding.smartRefresh.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_goto_exam:
                SimulationExamActivity.startActivity(mContext, mQuestionBankId);
                break;
            default:
                break;
        }
    }

    /**
     * Uses the shared mPageNo, so callers set the page before calling. Refresh sets it to 1;
     * load-more relies on the last success having advanced it.
     */
    private void getData() {
        getPresenter().onGetExamResultRecord(mQuestionBankId,
                mPageNo, mPageSize, false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The summary and the record list are requested independently. The page is reset before
        // getData so a refresh always restarts from page 1.
        getPresenter().onGetExamResultInfo(mQuestionBankId, false);
        mPageNo = 1;
        getData();
    }

    @Override
    public void onGetExamResultInfoSuccess(ExamResultInfoBean bean) {
        mBinding.tvTotalCount.setText("" + bean.getTotalQueCount());
        // A total question count of 0 selects the "no question" header background instead of the
        // normal one.
        if (bean.getTotalQueCount() == 0) {
            mBinding.rlProgressBar.setBackgroundResource(R.drawable.icon_no_question_bank_score_top_bg);
        } else {
            mBinding.rlProgressBar.setBackgroundResource(R.drawable.icon_question_bank_score_top_bg);
        }
        mBinding.tvPassNum.setText("" + bean.getPassCount());
        mBinding.tvExamNum.setText("" + bean.getTotalExamCount());
        mBinding.tvWeekQuestionNum.setText("" + bean.getWeekQueCount());
        mBinding.rlUserScore.setVisibility(View.VISIBLE);
        // With no exams taken, the record list is hidden and a prompt is shown instead of a best
        // score. The score passes through BDUtil.deletesScoreZero before display.
        if (bean.getTotalExamCount() == 0) {
            mBinding.rvExamRecord.setVisibility(View.GONE);
            mBinding.tvUserScore.setText("赶快测测自己能考多少分吧！");
        } else {
            mBinding.rvExamRecord.setVisibility(View.VISIBLE);
            mBinding.tvUserScore.setText("您的历史最高成绩" +
                    BDUtil.deletesScoreZero(bean.getHighestScore()) + "分");
        }
        // The portrait address comes from the "user_portrait" preference, with "" as the default.
        GlideUtils.setImageCircle(SpUtils.getString("user_portrait", ""), mBinding.ivUserPortrait);
    }

    @Override
    public void onGetExamResultRecordSuccess(ExamResultRecordBean bean) {
        // The same callback serves both refresh and load-more, so both indicators are finished
        // whichever one is running.
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        // Page 1 means this reply belongs to a refresh, so earlier pages are dropped before the
        // new records are appended.
        if (mPageNo == 1) {
            mRecordList.clear();
        }
        if (bean.getRecords() != null) {
            mRecordList.addAll(bean.getRecords());
        }

        // With mPageSize 10, a reply of 10 records moves mPageNo from 1 to 2 and keeps load-more
        // enabled. A reply of 7 records, or a null list, marks no more data. If the last page
        // holds exactly 10, one more load returns fewer records and ends paging.
        if (bean.getRecords() != null && bean.getRecords().size() == mPageSize) {
            mPageNo++;
            mBinding.smartRefresh.setNoMoreData(false);
        } else {
            mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
        }
        mScoreAdapter.setData(mRecordList);
    }
}
