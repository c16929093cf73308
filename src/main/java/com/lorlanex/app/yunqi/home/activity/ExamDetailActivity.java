/*
 * Shows one exam's details and starts it. `init` reads type and id from the intent, hides the
 * attempt-count rows for type 2, and asks the presenter for details; the success callback stores
 * the bean and formats the dates, duration and scores. The start button checks remaining attempts
 * (type 1 only) and the end time, then asks for progress. The progress callback opens
 * `ExamActivity` with id, state and total time and closes this screen. The start checks do nothing
 * until the details have loaded.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityExamDetailBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.util.BDUtil;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.bean.ExamAnswerProgressBean;
import com.lorlanex.app.yunqi.home.bean.ExamDetailBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.ExamDetailPresenter;
import com.lorlanex.app.yunqi.my.bean.CertificationBean;
import com.lorlanex.app.yunqi.my.bean.FaceCheckBean;

/**
 * 考试详情
 */
public class ExamDetailActivity extends BaseActivity<HomeContract.IExamDetailView,
        HomeContract.AbstractExamDetailPresenter, ModuleActivityExamDetailBinding>
        implements View.OnClickListener, HomeContract.IExamDetailView {

    /**
     * Type 1 enforces the attempt limit on start; type 2 hides the attempt-count row and its
     * divider.
     */
    private int mType;
    private ExamDetailBean mExamDetailBean;
    private String mExamId;

    /**
     * Launch helper; the extra keys "type" and "id" are the ones `init` reads back.
     */
    public static void startActivity(Context context, int type, String id) {
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected ModuleActivityExamDetailBinding getViewBinding() {
        return ModuleActivityExamDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbstractExamDetailPresenter createPresenter() {
        return new ExamDetailPresenter(this);
    }

    @Override
    public void init() {
        mType = getIntent().getIntExtra("type", 0);
        if (mType == 2) {
            mBinding.rlExamCount.setVisibility(View.GONE);
            mBinding.viewExamLine.setVisibility(View.GONE);
        }
        mExamId = getIntent().getStringExtra("id");
        mBinding.rlPageTitle.tvTitle.setText("考试详情");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.tvStartExam.setOnClickListener(this);
        TextUtil.setTextMedium(mBinding.examTvTitle);
        TextUtil.setTextMedium(mBinding.tvExamIntro);
        TextUtil.setTextMedium(mBinding.examTvTime);
        TextUtil.setTextMedium(mBinding.examTvTotalPoints);
        TextUtil.setTextMedium(mBinding.examTvPassingScore);
        TextUtil.setTextMedium(mBinding.examTvResidueDegree);
        getData();
    }

    private void getData() {
        getPresenter().onGetExamDetail(mExamId, true);
    }


    @Override
    public void onClick(View v) {
        // Ignores rapid repeat taps so one tap sends one progress request.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.tv_left) {
            finish();

        } else if (i == R.id.tv_start_exam) {
            if (mExamDetailBean == null) {
                return;
            }
            // type 1 limits the number of attempts
            if (mType == 1) {
                // An empty remaining count, or a value below 1, blocks the start.
                if (TextUtils.isEmpty(mExamDetailBean.getRemainingTimes())
                        || Integer.parseInt(mExamDetailBean.getRemainingTimes()) < 1) {
                    showToast("考试次数不足");
                    return;
                }
            }

            // The exam is overdue only when a time window is set and the end time is a real
            // millisecond timestamp earlier than now; an empty end time or "-1" means no end.
            if (mExamDetailBean.getIsSetStartTime() == 1
                    && !TextUtils.isEmpty(mExamDetailBean.getEndTime())
                    && !"-1".equals(mExamDetailBean.getEndTime())
                    && System.currentTimeMillis() > Long.parseLong(mExamDetailBean.getEndTime())) {
                showToast("考试已逾期");
                return;
            }

            // The result arrives in `onGetExamProgressSuccess`, which opens the exam.
            getPresenter().onGetExamProgress(mExamId, true);
        }
    }


    @Override
    public HomeContract.IExamDetailView createView() {
        return this;
    }

    @Override
    public void onGetExamDetailSuccess(ExamDetailBean examDetailBean) {
        if (examDetailBean == null) {
            return;
        }
        this.mExamDetailBean = examDetailBean;
        mBinding.examTvTitle.setText(examDetailBean.getName());
        // An `isSetStartTime` of 0 means no time window, shown as long-term valid.
        if (examDetailBean.getIsSetStartTime() == 0) {
            mBinding.examTvDate.setText("长期有效");

        } else {
            // Start and end are string millisecond timestamps parsed to long and formatted as
            // dates; an end of "-1" or empty shows as unlimited.
            String startTimeString = DateUtil.timestampToTimeForService(Long.parseLong(examDetailBean.getStartTime()), "yyyy-MM-dd");
            if (TextUtils.isEmpty(examDetailBean.getEndTime()) || "-1".equals(examDetailBean.getEndTime())) {
                mBinding.examTvDate.setText(startTimeString + " " + "~" + " " + "无限制");
            } else {
                String endTimeString = DateUtil.timestampToTimeForService(Long.parseLong(examDetailBean.getEndTime()), "yyyy-MM-dd");
                mBinding.examTvDate.setText(startTimeString + " " + "~" + " " + endTimeString);

            }
        }

        if (examDetailBean.getTotalTime() == -1) {
            mBinding.examTvTime.setText("无限制");
            mBinding.examTvTimeUnit.setVisibility(View.GONE);
        } else {
            // Integer division by 60 before display, e.g. 5400 shows 90 and 5430 also shows 90;
            // the unit label stays visible only in this branch.
            mBinding.examTvTime.setText((examDetailBean.getTotalTime() / 60) + "");
        }
        if (!TextUtils.isEmpty(examDetailBean.getScore())) {
            mBinding.examTvTotalPoints.setText(BDUtil.deletesScoreZero(examDetailBean.getScore()));
        } else {
            mBinding.examTvTotalPoints.setText("0");
        }
        if (!TextUtils.isEmpty(examDetailBean.getPassedScore())) {
            String passedScore = BDUtil.deletesScoreZero(examDetailBean.getPassedScore());
            // A passing score that reduces to "0" after trailing zeros are removed shows the
            // no-limit text instead.
            mBinding.examTvPassingScore.setText(passedScore.equals("0") ? "不限" : passedScore);
        } else {
            mBinding.examTvPassingScore.setText("0");
        }
        mBinding.examTvResidueDegree.setText(examDetailBean.getRemainingTimes());
        mBinding.examTvIntro.setText(examDetailBean.getDescription());
    }

    @Override
    public void onGetExamProgressSuccess(ExamAnswerProgressBean examAnswerProgressBean) {
        // State 1 means no progress exists, and state 2 means progress with a status; a progress
        // object with an empty status adds no state extra.
        Intent intent = new Intent(this, ExamActivity.class);
        intent.putExtra("id", mExamDetailBean.getId());
        if (examAnswerProgressBean == null) {
            intent.putExtra("state", 1);
        } else {
            if (!TextUtils.isEmpty(examAnswerProgressBean.getStatus())) {
                intent.putExtra("state", 2);
            }
        }
        // Passes the raw total time, so -1 for an unlimited exam is passed through as is.
        intent.putExtra("examTime", mExamDetailBean.getTotalTime());
        startActivity(intent);
        // Closes this screen so going back from the exam does not return here.
        finish();

    }

    /**
     * The face-check and certification callbacks of the view contract do nothing on this screen.
     */
    @Override
    public void onGetIsFaceCheckSuccess(FaceCheckBean faceCheck) {
    }

    @Override
    public void onGetCertificationInfoSuccess(CertificationBean certification) {
    }

}
