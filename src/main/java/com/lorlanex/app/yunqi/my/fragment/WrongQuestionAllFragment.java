/*
 * Shows a summary of wrong questions in three sections. Each section has its own count label and a
 * short list, fed by a WrongQuestionClassifyAdapter built with its own type code (2, 1 or 5). init
 * wires the views and calls autoRefresh, whose refresh callback asks the presenter for all wrong
 * questions. The answer arrives in onGetWrongQuestionAllSuccess, which fills or hides each
 * section. Tapping a section header asks the hosting MyWrongQuestionActivity to switch to tab 1, 2
 * or 3, and after the first successful load every onResume reloads the data.
 */
package com.lorlanex.app.yunqi.my.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentWrongQuestionAllBinding;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.adapter.WrongQuestionClassifyAdapter;
import com.lorlanex.app.yunqi.home.bean.WrongQuestionAllBean;
import com.lorlanex.app.yunqi.home.bean.WrongQuestionOneBean;
import com.lorlanex.app.yunqi.my.activity.MyWrongQuestionActivity;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.MyWrongQuestionPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 描述：错题本
 */
public class WrongQuestionAllFragment extends BaseFragment<MyContract.IMyWrongQuestionAllView,
        MyContract.AbstractMyWrongQuestionPresenter, ModuleFragmentWrongQuestionAllBinding>
        implements MyContract.IMyWrongQuestionAllView, OnRefreshListener, View.OnClickListener {

    /**
     * The three adapters are created once in init, and every successful reload replaces their
     * data, so they must not be used before init has run.
     */
    private WrongQuestionClassifyAdapter mWrongDailyOneQuestionAdapter;  // 每日一题
    private WrongQuestionClassifyAdapter mWrongQuestionBankPracticeAdapter; // 题库练习
    private WrongQuestionClassifyAdapter mWrongFcbkPracticeAdapter; // 方程编考练习

    /**
     * Stays false until the first successful load, so onResume requests nothing before then and
     * the first load comes only from autoRefresh in init.
     */
    private boolean mResume;

    @Override
    protected ModuleFragmentWrongQuestionAllBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ModuleFragmentWrongQuestionAllBinding.inflate(getLayoutInflater(), container, false);
    }

    @Override
    public MyContract.AbstractMyWrongQuestionPresenter createPresenter() {
        return new MyWrongQuestionPresenter(mContext);
    }

    @Override
    public MyContract.IMyWrongQuestionAllView createView() {
        return this;
    }

    @Override
    public void init() {

        mBinding.smartRefresh.setOnRefreshListener(this);
        // Only pull-to-refresh is offered: every refresh sends the same fixed arguments, and the
        // fragment keeps no page counter.
        mBinding.smartRefresh.setEnableLoadMore(false);

        TextUtil.setTextMedium(mBinding.tvWrongAllDailyOneQuestionTitle);
        TextUtil.setTextMedium(mBinding.tvWrongAllQuestionBankPracticeTitle);

        mBinding.rlWrongAllDailyOneQuestionTitle.setOnClickListener(this);
        mBinding.rlWrongAllQuestionBankPracticeTitle.setOnClickListener(this);
        mBinding.rlWrongFcbkPracticeTitle.setOnClickListener(this);

        mBinding.rvWrongAllDailyOneQuestion.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the lists do not take scroll gestures away from the enclosing
        // layout, so the three sections scroll together.
        mBinding.rvWrongAllDailyOneQuestion.setNestedScrollingEnabled(false);

        mBinding.rvWrongAllQuestionBankPractice.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvWrongAllQuestionBankPractice.setNestedScrollingEnabled(false);

        mBinding.rvWrongFcbkPractice.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvWrongFcbkPractice.setNestedScrollingEnabled(false);

        // The three adapters differ only in the type code passed here: 2 for the daily-question
        // list, 1 for the bank-practice list and 5 for the third list.
        mWrongDailyOneQuestionAdapter = new WrongQuestionClassifyAdapter(mContext, 2);
        mBinding.rvWrongAllDailyOneQuestion.setAdapter(mWrongDailyOneQuestionAdapter);

        mWrongQuestionBankPracticeAdapter = new WrongQuestionClassifyAdapter(mContext, 1);
        mBinding.rvWrongAllQuestionBankPractice.setAdapter(mWrongQuestionBankPracticeAdapter);

        mWrongFcbkPracticeAdapter = new WrongQuestionClassifyAdapter(mContext, 5);
        mBinding.rvWrongFcbkPractice.setAdapter(mWrongFcbkPracticeAdapter);

        // autoRefresh shows the refresh header and calls onRefresh through the listener set above,
        // which triggers the first request.
        mBinding.smartRefresh.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to this screen once data has loaded, so counts changed
        // elsewhere, such as on another tab, show up here.
        if(mResume){
            onRefresh(mBinding.smartRefresh);
        }
    }

    @Override
    public void onClick(View v) {
        // The casts require the fragment to be hosted in MyWrongQuestionActivity; any other host
        // throws ClassCastException on a header tap.
        switch (v.getId()) {
            case R.id.rl_wrong_all_daily_one_question_title: // 每日一题
                ((MyWrongQuestionActivity) mContext).changeTab(1);
                break;
            case R.id.rl_wrong_all_question_bank_practice_title: // 题库练习
                ((MyWrongQuestionActivity) mContext).changeTab(2);
                break;
            case R.id.rl_wrong_fcbk_practice_title: // 方程编考练习
                ((MyWrongQuestionActivity) mContext).changeTab(3);
                break;
            default:
                break;
        }
    }

    /**
     * These contract callbacks are left empty because the only presenter call this fragment makes
     * is onGetWrongQuestionAll.
     */
    @Override
    public void onGetWrongQuestionSettingSuccess(String content) {

    }

    @Override
    public void onSaveWrongQuestionSettingSuccess() {

    }

    @Override
    public void onGetWrongQuestionAllSuccess(WrongQuestionAllBean bean) {
        // Setting the flag here, on success only, means a failed first load leaves onResume
        // without a reload.
        mResume = true;
        mBinding.smartRefresh.finishRefresh();
        // A null result hides all three sections and shows only the empty text.
        if(bean == null){
            mBinding.rlWrongAllDailyOneQuestion.setVisibility(View.GONE);
            mBinding.rlWrongAllQuestionBankPractice.setVisibility(View.GONE);
            mBinding.rlWrongFcbkPractice.setVisibility(View.GONE);
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
        } else {

            // The empty text depends only on the three counts, not on the record lists; if a count
            // is positive but every page is empty, no section and no empty text show.
            if(bean.getDayErrCount() > 0 || bean.getExerciseErrCount() > 0 || bean.getFcbkErrCount() > 0){
                mBinding.tvEmpty.setVisibility(View.GONE);
            } else {
                mBinding.tvEmpty.setVisibility(View.VISIBLE);
            }

            // A section shows only when its page has at least one record, and its label shows the
            // server's count, not the list size: a dayErrCount of 7 with two records shows "7"
            // above two rows.
            if(bean.getDayErrPage() != null && bean.getDayErrPage().getRecords() != null && bean.getDayErrPage().getRecords().size() > 0){
                mBinding.tvDailyOneQuestionNum.setText(bean.getDayErrCount() + "");
                mWrongDailyOneQuestionAdapter.setData(bean.getDayErrPage().getRecords());
                mBinding.rlWrongAllDailyOneQuestion.setVisibility(View.VISIBLE);
            } else {
                mBinding.rlWrongAllDailyOneQuestion.setVisibility(View.GONE);
            }

            if(bean.getExerciseErrPage() != null && bean.getExerciseErrPage().getRecords() != null && bean.getExerciseErrPage().getRecords().size() > 0){
                mBinding.tvQuestionBankPracticeNum.setText(bean.getExerciseErrCount() + "");
                mWrongQuestionBankPracticeAdapter.setData(bean.getExerciseErrPage().getRecords());
                mBinding.rlWrongAllQuestionBankPractice.setVisibility(View.VISIBLE);
            } else {
                mBinding.rlWrongAllQuestionBankPractice.setVisibility(View.GONE);
            }

            if(bean.getFcbkErrPage() != null && bean.getFcbkErrPage().getRecords() != null && bean.getFcbkErrPage().getRecords().size() > 0){
                mBinding.tvFcbkPracticeNum.setText(bean.getFcbkErrCount() + "");
                mWrongFcbkPracticeAdapter.setData(bean.getFcbkErrPage().getRecords());
                mBinding.rlWrongFcbkPractice.setVisibility(View.VISIBLE);
            } else {
                mBinding.rlWrongFcbkPractice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onGetWrongQuestionOneSuccess(WrongQuestionOneBean bean) {

    }

    @Override
    public void onGetWrongQuestionBankTotalNumberSuccess(String number) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every refresh asks for the same fixed arguments, so each reload replaces rather than
        // appends the section data.
        getPresenter().onGetWrongQuestionAll(1, 3, false);
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        super.onError(errorMsg, errorCode);
        // Passing false marks the refresh as failed, and mResume keeps its value, so a failure
        // after a success still lets onResume retry.
        mBinding.smartRefresh.finishRefresh(false);
    }
}
