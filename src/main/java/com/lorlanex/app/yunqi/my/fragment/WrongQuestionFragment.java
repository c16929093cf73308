/*
 * Shows the wrong questions of one question type, chosen by the targetType argument, as a paged
 * list with a total count. A refresh resets to page 1, and getData then sends two presenter
 * requests, one for a page of records and one for the total number. The records handler appends
 * each page to mWrongQuestionRecordsList and switches the screen between its empty and filled
 * look. Load-more reuses getData with the page number advanced by the last full page. The
 * remove-setting button fetches the current setting, shows it in a DialogRemoveSetting and saves
 * the number the user picks.
 */
package com.lorlanex.app.yunqi.my.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleFragmentWrongQuestionBankPractionBinding;
import com.lorlanex.app.yunqi.framework.base.BaseFragment;
import com.lorlanex.app.yunqi.framework.comm.DialogRemoveSetting;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.activity.questionBankPractice.QuestionBankWrongQuestionPracticeAnswerActivity;
import com.lorlanex.app.yunqi.home.adapter.WrongQuestionClassifyAdapter;
import com.lorlanex.app.yunqi.home.bean.WrongQuestionAllBean;
import com.lorlanex.app.yunqi.home.bean.WrongQuestionOneBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.MyWrongQuestionPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：错题本
 */
public class WrongQuestionFragment extends BaseFragment<MyContract.IMyWrongQuestionAllView,
        MyContract.AbstractMyWrongQuestionPresenter, ModuleFragmentWrongQuestionBankPractionBinding>
        implements MyContract.IMyWrongQuestionAllView, View.OnClickListener, OnRefreshLoadMoreListener {

    private WrongQuestionClassifyAdapter mAdapter;
    /**
     * mPageNo is the next page to request; it only grows when a page returns exactly mPageSize
     * records, and refresh resets it to 1.
     */
    private int mPageNo = 1, mPageSize = 10;
    /**
     * Collects every loaded page, so load-more appends while the adapter always gets the whole
     * list.
     */
    private List<WrongQuestionAllBean.WrongQuestionBean.WrongQuestionRecordsBean> mWrongQuestionRecordsList;

    private String mWrongSettingCount;
    private int mTargetType; // 1:题库练习 2.每日一题 5.方程编考
    /**
     * Set on the first successful records response; afterwards each onResume reloads page 1, for
     * example on return from the practice screen opened by the all-questions button.
     */
    private boolean mResume;

    @Override
    protected ModuleFragmentWrongQuestionBankPractionBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ModuleFragmentWrongQuestionBankPractionBinding.inflate(getLayoutInflater(), container, false);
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
        // getArguments must not be null here; a missing "targetType" key falls back to 1.
        mTargetType = getArguments().getInt("targetType", 1);

        TextUtil.setTextMedium(mBinding.tvWrongQuestionTitle);
        TextUtil.setTextMedium(mBinding.tvCollectQuestionClassify);
        TextUtil.setTextMedium(mBinding.tvWrongQuestionCount);

        mBinding.tvAllWrongQuestion.setOnClickListener(this);
        mBinding.tvRemoveSetting.setOnClickListener(this);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);

        mBinding.rvWrongQuestionClassify.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvWrongQuestionClassify.setNestedScrollingEnabled(false);
        // The adapter gets the same type code as the requests, so its rows match the requested
        // question type.
        mAdapter = new WrongQuestionClassifyAdapter(mContext, mTargetType);
        mBinding.rvWrongQuestionClassify.setAdapter(mAdapter);

        mWrongQuestionRecordsList = new ArrayList<>();

        mBinding.smartRefresh.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Goes through onRefresh rather than getData so the page counter restarts at 1 and the
        // list is rebuilt, not appended to.
        if(mResume){
            onRefresh(mBinding.smartRefresh);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all_wrong_question: // 全部错题
                mContext.startActivity(QuestionBankWrongQuestionPracticeAnswerActivity.goToIntent(mContext, "全部错题", null, mTargetType));
                break;
            case R.id.tv_remove_setting: // 移除设置
                // Only fetches the current setting; the dialog opens when that value arrives in
                // onGetWrongQuestionSettingSuccess.
                getPresenter().onGetWrongQuestionSetting(true);
                break;
        }
    }

    /**
     * Both requests use the current mPageNo and mTargetType, so callers set mPageNo first:
     * onRefresh sets it to 1, and load-more keeps the advanced value.
     */
    private void getData() {
        getPresenter().onGetErrorBankList(mPageNo, mPageSize, mTargetType, false);
        getPresenter().onGetWrongQuestionBankTotalNumber(mTargetType, false);
    }

    @Override
    public void onGetWrongQuestionSettingSuccess(String content) {
        mWrongSettingCount = content;
        // The dialog starts from the fetched value; picking a number stores it as text and saves
        // it, and the save success shows a toast.
        new DialogRemoveSetting(mContext, mWrongSettingCount, new DialogRemoveSetting.OnRemoveSettingSelectFinishListener() {
            @Override
            public void onSelectFinish(int number) {
                mWrongSettingCount = number + "";
                getPresenter().onSaveWrongQuestionSetting(mWrongSettingCount, true);
            }
        }).show();
    }

    @Override
    public void onSaveWrongQuestionSettingSuccess() {
        showToast("保存成功");
    }

    @Override
    public void onGetWrongQuestionAllSuccess(WrongQuestionAllBean bean) {
    }

    @Override
    public void onGetWrongQuestionOneSuccess(WrongQuestionOneBean bean) {
        mResume = true;
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        // A total of 0 switches to the empty look and makes the all-questions button unclickable;
        // in that case the list and adapter are left as they were, only hidden.
        if(bean.getTotal() == 0){
            mBinding.rlProgressBar.setBackgroundResource(R.drawable.icon_wrong_no_question_bg);
            mBinding.tvWrongQuestionCount.setText("0");
            mBinding.tvAllWrongQuestion.setBackgroundResource(R.drawable.module_all_no_wrong_question_shape);
            mBinding.slWrongQuestionList.setVisibility(View.GONE);
            mBinding.slCollectAll.setShadowColor(getResources().getColor(R.color.comm_transparent_color));
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
            mBinding.tvAllWrongQuestion.setClickable(false);
        } else {
            mBinding.rlProgressBar.setBackgroundResource(R.drawable.icon_wrong_question_bg);
            mBinding.tvAllWrongQuestion.setBackgroundResource(R.drawable.module_all_wrong_question_shape);
            mBinding.slWrongQuestionList.setVisibility(View.VISIBLE);
            mBinding.slCollectAll.setShadowColor(getResources().getColor(R.color.module_59ffb664_color));
            mBinding.tvEmpty.setVisibility(View.GONE);
            mBinding.tvAllWrongQuestion.setClickable(true);

            // Page 1 clears old rows, so a refresh replaces the list while later pages append.
            if(mPageNo == 1){
                mWrongQuestionRecordsList.clear();
            }
            if(bean.getRecords() != null){
                mWrongQuestionRecordsList.addAll(bean.getRecords());
            }

            // A full page means more may follow. For example, 10 records on page 1 move mPageNo to
            // 2; if page 2 returns 4, the list holds 14, load-more is closed and mPageNo stays 2.
            if(bean.getRecords() != null && bean.getRecords().size() == mPageSize){
                mPageNo++;
                mBinding.smartRefresh.setNoMoreData(false);
            } else {
                mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
            }
            mAdapter.setData(mWrongQuestionRecordsList);
        }

        // Shown in both branches, so the count area appears after the first response whatever the
        // total.
        mBinding.slWrongCount.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetWrongQuestionBankTotalNumberSuccess(String number) {
        // Both success handlers end the refresh and load-more indicators, so whichever response
        // comes first stops them.
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        mBinding.tvWrongQuestionCount.setText(number);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting here is what makes the records handler clear the list when the first page
        // arrives.
        mPageNo = 1;
        getData();
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        super.onError(errorMsg, errorCode);
        mBinding.smartRefresh.finishRefresh(false);
        // Both indicators end as failed, and mPageNo is not changed, so the next load-more asks
        // for the same page again.
        mBinding.smartRefresh.finishLoadMore(false);
    }
}
