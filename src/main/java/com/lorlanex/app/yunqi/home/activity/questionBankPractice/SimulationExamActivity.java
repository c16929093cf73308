/*
 * Shows one exam's details before it starts (avatar and name, latest score and time, duration,
 * total and pass marks) and launches it. The "from" extra picks one of three modes in init: mock
 * exam and month exam hide the closed-book switch and force mIsClose to true, while the default
 * mode lets the switch set it. Each mode asks the presenter for its own info, and
 * onGetSimulationExamInfoSuccess fills the page and stores the bean the start button needs. A
 * month exam starts through the presenter and then a uni-app page, other modes open
 * SimulationExamAnswerActivity, and an ExamResultEvent on EventBus closes this screen.
 */
package com.lorlanex.app.yunqi.home.activity.questionBankPractice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivitySimulationExamBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.event.ExamResultEvent;
import com.lorlanex.app.yunqi.framework.util.BDUtil;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.GlideUtils;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.bean.SimulationExamInfoBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.SimulationExamInfoPresenter;
import com.lorlanex.app.yunqi.uniapp.UniAppManger;

import de.greenrobot.event.EventBus;

public class SimulationExamActivity extends BaseActivity<HomeContract.ISimulationExamInfoView, HomeContract.AbsractSimulationExamInfoPresenter, ModuleActivitySimulationExamBinding> implements HomeContract.ISimulationExamInfoView, View.OnClickListener {

    /**
     * Exam id from the "id" extra; null when the three-argument starter is given an examId of 0 or
     * below.
     */
    private String mExamId;
    /**
     * Closed-book flag passed to the answer screen; true in mock and month modes, otherwise it
     * follows the switch and defaults to false.
     */
    private boolean mIsClose;
    /**
     * Set on any click, including back, and never reset; after that each onResume refetches the
     * exam info.
     */
    private boolean mResume;
    /**
     * Last info received from the presenter; null until the first success, so the start button
     * ignores taps before then.
     */
    private SimulationExamInfoBean mExamInfoBean;

    /**
     * Values of the "from" extra that select mock or month mode; any other value, or none, selects
     * the default mode.
     */
    public static final String FROM_MOCK_EXAM = "fromMockExam";
    public static final String FROM_MONTH_EXAM = "fromMonthExam";

    private boolean mFromMockExam;
    private boolean mFromMonthExam;

    /**
     * Starts the default mode: no "from" extra is set, so init leaves both mode flags false.
     */
    public static void startActivity(Context context, String examId) {
        Intent intent = new Intent(context, SimulationExamActivity.class);
        intent.putExtra("id", examId);
        context.startActivity(intent);
    }

    /**
     * Puts the id only when examId is positive, so a month exam can be opened with 0;
     * onGetMonthExamInfo takes no id.
     */
    public static void startActivity(Context context, int examId, String from) {
        Intent intent = new Intent(context, SimulationExamActivity.class);
        if (examId > 0) {
            intent.putExtra("id", String.valueOf(examId));
        }
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected ModuleActivitySimulationExamBinding getViewBinding() {
        return ModuleActivitySimulationExamBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbsractSimulationExamInfoPresenter createPresenter() {
        return new SimulationExamInfoPresenter(this);
    }

    @Override
    public HomeContract.ISimulationExamInfoView createView() {
        return this;
    }

    @Override
    public void init() {
        // Registered here and unregistered in onDestroy so onEventMainThread can close the page
        // when an exam result arrives.
        EventBus.getDefault().register(this);
        mSwipeBackHelper.setSwipeBackEnable(true);
        Intent intent = getIntent();
        mExamId = intent.getStringExtra("id");
        String from = intent.getStringExtra("from");
        if (TextUtils.equals(from, FROM_MOCK_EXAM)) {
            mFromMockExam = true;
        } else if (TextUtils.equals(from, FROM_MONTH_EXAM)) {
            mFromMonthExam = true;
        }
        mBinding.rlPageTitle.tvTitle.setText("模拟考试");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.tvStartExam.setOnClickListener(this);
        TextUtil.setTextMedium(mBinding.tvUserName);
        TextUtil.setTextMedium(mBinding.tvExamSource);
        TextUtil.setTextMedium(mBinding.tvExamTime);
        TextUtil.setTextMedium(mBinding.tvExamLengthTitle);
        TextUtil.setTextMedium(mBinding.tvExamLength);
        TextUtil.setTextMedium(mBinding.tvExamTotalTitle);
        TextUtil.setTextMedium(mBinding.tvExamTotal);
        TextUtil.setTextMedium(mBinding.tvExamPassTitle);
        TextUtil.setTextMedium(mBinding.tvExamPass);
        if (mFromMockExam) {
            mIsClose = true;
            mBinding.tvClose.setVisibility(View.GONE);
            mBinding.tvCloseTips.setVisibility(View.GONE);
            mBinding.switchCloseBook.setVisibility(View.GONE);
            // Mock mode turns the string id back into an int for the presenter.
            getPresenter().onGetMockExamInfo(Integer.parseInt(mExamId), true);
        } else if (mFromMonthExam) {
            mBinding.rlPageTitle.tvTitle.setText("月考");
            mIsClose = true;
            mBinding.tvClose.setVisibility(View.GONE);
            mBinding.tvCloseTips.setVisibility(View.GONE);
            mBinding.switchCloseBook.setVisibility(View.GONE);
            // Month mode also retitles the page and requests info without any id.
            getPresenter().onGetMonthExamInfo(true);
        } else {
            // Only the default mode wires the switch, so in the other modes mIsClose stays true.
            mBinding.switchCloseBook.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    mIsClose = b;
                }
            });
            getPresenter().onGetSimulationExamInfo(mExamId, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refresh the exam info once the user has interacted with the page
        if (mResume) {
            if (mFromMockExam) {
                getPresenter().onGetMockExamInfo(Integer.parseInt(mExamId), true);
            } else if (mFromMonthExam) {
                getPresenter().onGetMonthExamInfo(true);
            } else {
                // The default mode refetches with false as the last argument, while its first load
                // and the other modes pass true.
                getPresenter().onGetSimulationExamInfo(mExamId, false);
            }
        }
    }

    @Override
    public void onGetSimulationExamInfoSuccess(SimulationExamInfoBean bean) {
        mExamInfoBean = bean;
        GlideUtils.setImageCircle(bean.getAvatar(), mBinding.ivUserPortrait);
        mBinding.tvUserName.setText(bean.getUserName());
        // The score row is hidden only when there is no latest score and the spend time is 0; a
        // non-null score with time 0 still shows the row.
        if (bean.getLatestScore() == null && bean.getLatestSpendTime() == 0) {
            mBinding.rlScore.setVisibility(View.GONE);
            mBinding.tvExamHint.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlScore.setVisibility(View.VISIBLE);
            mBinding.tvExamHint.setVisibility(View.GONE);
            mBinding.tvExamSource.setText(BDUtil.deletesScoreZero(bean.getLatestScore()));
            mBinding.tvExamTime.setText(DateUtil.transfom(bean.getLatestSpendTime()));
        }
        mBinding.tvExamLength.setText(bean.getExamDuration() + "分钟");
        mBinding.tvExamTotal.setText(BDUtil.deletesScoreZero(bean.getTotalScore()) + "分");
        mBinding.tvExamPass.setText(BDUtil.deletesScoreZero(bean.getQualifiedScore()) + "分");
        if (bean.getDescription() != null) {
            mBinding.tvTips.setText(bean.getDescription());
        }
        // An exam already taken disables the start button and greys it; otherwise it is
        // re-enabled, which matters when onResume refetches.
        if (bean.hasExam()) {
            mBinding.tvStartExam.setEnabled(false);
            mBinding.tvStartExam.setText("当月已参与过考试，请下个月再来！");
            mBinding.tvStartExam.setBackgroundResource(R.drawable.module_d7d7d7_2dp_shape);
        } else {
            mBinding.tvStartExam.setEnabled(true);
            mBinding.tvStartExam.setText("开始考试");
            mBinding.tvStartExam.setBackgroundResource(R.drawable.module_blue_2dp_shape);
        }
        // Month mode shows the rule text in the tips view that init hid.
        if (mFromMonthExam) {
            mBinding.tvCloseTips.setVisibility(View.VISIBLE);
            mBinding.tvCloseTips.setText(bean.getRule());
        }
    }

    @Override
    public void onStartExamSuccess() {
        // Reached after startExam succeeds in month mode; uses the stored bean's id and duration
        // rather than mExamId.
        UniAppManger.openUniAppExamPage(this, mExamInfoBean.getId(), mExamInfoBean.getExamDuration());
    }

    @Override
    public void onClick(View view) {
        mResume = true;
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_start_exam:
                // The info has not loaded yet, so there is nothing to start.
                if (mExamInfoBean == null) {
                    return;
                }
                if (mFromMonthExam) {
                    getPresenter().startExam(mExamInfoBean.getId(), true);
                } else {
                    // Other modes go straight to the answer screen with the id, the closed-book
                    // flag, the info bean and the mock-mode flag.
                    SimulationExamAnswerActivity.startActivity(this, mExamId, mIsClose, mExamInfoBean, mFromMockExam);
                }
                break;
        }
    }

    /**
     * EventBus delivers events on the main thread to methods named onEventMainThread; any
     * ExamResultEvent finishes this page whatever it contains.
     */
    public void onEventMainThread(final ExamResultEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }
}
