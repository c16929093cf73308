/*
 * Shows the user's wrong-question summary: a total count, an entry for practising all wrong
 * questions, a removal-setting dialog and a paged list of wrong-question records. Every
 * pull-to-refresh, load-more and later resume goes through getData, which asks the presenter for
 * the count and for one page of records, and the presenter answers through the view callbacks
 * below. mPageNo is shared state: refresh resets it to 1, and onGetWrongQuestionAllSuccess
 * advances it only after a full page, so the next load-more fetches the following page. Records
 * build up in mWrongQuestionRecordsList, which is cleared only when page 1 arrives.
 */
package com.lorlanex.app.yunqi.home.activity.questionBankPractice;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityQuestionBankWrongQuestionBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.comm.DialogRemoveSetting;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.adapter.WrongQuestionClassifyAdapter;
import com.lorlanex.app.yunqi.home.bean.WrongQuestionAllBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.WrongQuestionPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankWrongQuestionActivity extends BaseActivity<HomeContract.IWrongQuestionView, HomeContract.AbsractWrongQuestionPresenter, ModuleActivityQuestionBankWrongQuestionBinding> implements OnRefreshLoadMoreListener, HomeContract.IWrongQuestionView, View.OnClickListener {

    /**
     * Next page to request, starting at 1; it is advanced in onGetWrongQuestionAllSuccess, not
     * when a request is sent.
     */
    private int mPageNo = 1;
    /**
     * Page size sent to the presenter and also the threshold for deciding whether more pages
     * exist.
     */
    private int mPageSize = 10;
    /**
     * Removal setting kept as a string: filled from the presenter, passed into the dialog as the
     * current choice, then overwritten with the user's selection before saving.
     */
    private String mWrongSettingCount;
    /**
     * Flips to true in onGetWrongQuestionNumSuccess and is never reset.
     */
    private boolean mResume;
    private WrongQuestionClassifyAdapter mAdapter;
    /**
     * Records gathered across pages; the adapter is handed this same list after each page.
     */
    private List<WrongQuestionAllBean.WrongQuestionBean.WrongQuestionRecordsBean> mWrongQuestionRecordsList;

    @Override
    protected ModuleActivityQuestionBankWrongQuestionBinding getViewBinding() {
        return ModuleActivityQuestionBankWrongQuestionBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbsractWrongQuestionPresenter createPresenter() {
        return new WrongQuestionPresenter(this);
    }

    @Override
    public HomeContract.IWrongQuestionView createView() {
        return this;
    }

    @Override
    public void init() {
        mSwipeBackHelper.setSwipeBackEnable(true);
        TextUtil.setTextMedium(mBinding.tvWrongQuestionTitle);
        TextUtil.setTextMedium(mBinding.tvCollectQuestionClassify);
        TextUtil.setTextMedium(mBinding.tvWrongQuestionCount);
        mBinding.rlPageTitle.tvTitle.setText("我的错题");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.tvAllWrongQuestion.setOnClickListener(this);
        mBinding.tvRemoveSetting.setOnClickListener(this);
        // Pull-to-refresh and load-more both come back to this activity through onRefresh and
        // onLoadMore.
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this);
        mBinding.rvWrongQuestionClassify.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvWrongQuestionClassify.setNestedScrollingEnabled(false);
        mAdapter = new WrongQuestionClassifyAdapter(this, 1);
        mBinding.rvWrongQuestionClassify.setAdapter(mAdapter);
        // Created before autoRefresh so the success callback has a list to clear and fill.
        mWrongQuestionRecordsList = new ArrayList<>();
        // Starts the first load through the refresh listener, so page 1 is fetched via onRefresh.
        mBinding.smartRefresh.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload only after the first successful load
        if (mResume) {
            onRefresh(mBinding.smartRefresh);
        }
    }

    /**
     * Requests the count and the current page together, so the count header is refreshed even when
     * load-more only wants another page.
     */
    private void getData() {
        getPresenter().onGetWrongQuestionNum(1, false);
        getPresenter().onGetWrongQuestionAll(mPageNo, mPageSize, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_wrong_question:
                // Opens practice over all wrong questions; this entry is made unclickable when the
                // count is zero.
                startActivity(QuestionBankWrongQuestionPracticeAnswerActivity.goToIntent(this, "全部错题", null, 1));
                break;
            case R.id.tv_remove_setting:
                // Fetches the current removal setting first; the dialog is only shown once
                // onGetWrongQuestionSettingSuccess returns the value.
                getPresenter().onGetWrongQuestionSetting(true);
                break;
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageNo = 1;
        getData();
    }

    @Override
    public void onGetWrongQuestionSettingSuccess(String value) {
        mWrongSettingCount = value;
        // The chosen value is stored in mWrongSettingCount and sent to the presenter; success is
        // reported through onSaveWrongQuestionSettingSuccess.
        DialogRemoveSetting dialogRemoveSetting = new DialogRemoveSetting(this, mWrongSettingCount, new DialogRemoveSetting.OnRemoveSettingSelectFinishListener() {
            @Override
            public void onSelectFinish(int value) {
                mWrongSettingCount = String.valueOf(value);
                getPresenter().onSaveWrongQuestionSetting(mWrongSettingCount, true);
            }
        });
        dialogRemoveSetting.show();
    }

    @Override
    public void onGetWrongQuestionNumSuccess(String count) {
        mResume = true;
        mBinding.tvWrongQuestionCount.setText(count);
    }

    @Override
    public void onSaveWrongQuestionSettingSuccess() {
        showToast("保存成功");
    }

    @Override
    public void onGetWrongQuestionAllSuccess(WrongQuestionAllBean bean) {
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        // With no wrong questions the page switches to its empty look: list hidden, count forced
        // to "0", empty text shown and the all-questions entry disabled.
        if (bean.getExerciseErrCount() == 0) {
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
            // Page 1 replaces earlier data, so a refresh does not append the same records onto the
            // old list.
            if (mPageNo == 1) {
                mWrongQuestionRecordsList.clear();
            }
            if (bean.getExerciseErrPage().getRecords() != null) {
                mWrongQuestionRecordsList.addAll(bean.getExerciseErrPage().getRecords());
            }
            // A full page means more data may follow
            if (bean.getExerciseErrPage().getRecords() != null && bean.getExerciseErrPage().getRecords().size() == mPageSize) {
                mPageNo++;
                mBinding.smartRefresh.setNoMoreData(false);
            } else {
                mBinding.smartRefresh.finishLoadMoreWithNoMoreData();
            }
            mAdapter.setData(mWrongQuestionRecordsList);
        }
        // The count block is shown in both branches, once the first page response arrives.
        mBinding.slWrongCount.setVisibility(View.VISIBLE);
    }
}
