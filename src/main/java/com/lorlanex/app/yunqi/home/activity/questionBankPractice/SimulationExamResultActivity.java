/*
 * Shows the outcome of a finished mock exam using values passed in the launching Intent, then asks
 * the presenter for the user's rank and shows the rank row only if one comes back. init reads the
 * extras, fills the score ring, pass label and elapsed time, and wires the click handlers. It
 * triggers the rank request last, after the views that the callback updates are set up. Leaving by
 * the back button, the title arrow, the wrong-question button or the rank row posts an
 * ExamResultEvent on EventBus first, and so does a swipe past halfway; the retake button finishes
 * without posting.
 */
package com.lorlanex.app.yunqi.home.activity.questionBankPractice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivitySimulationExamResultBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.event.ExamResultEvent;
import com.lorlanex.app.yunqi.framework.util.BDUtil;
import com.lorlanex.app.yunqi.framework.util.DateUtil;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.home.bean.SimulationExamResultBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.presenter.SimulationExamResultPresenter;

import de.greenrobot.event.EventBus;

/**
 * @describe:模拟考试结果
 */

public class SimulationExamResultActivity extends BaseActivity<HomeContract.ISimulationExamResultView, HomeContract.AbsractSimulationExamResultPresenter, ModuleActivitySimulationExamResultBinding> implements View.OnClickListener, HomeContract.ISimulationExamResultView {
    /**
     * Question bank id from the "id" extra; it is sent to the presenter for the rank and forwarded
     * to the rank screen.
     */
    private String mQuestionBacnId;

    /**
     * Pass mark that the score is compared against to choose the pass or fail label.
     */
    private Double mPassScore;

    @Override
    protected ModuleActivitySimulationExamResultBinding getViewBinding() {
        return ModuleActivitySimulationExamResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeContract.AbsractSimulationExamResultPresenter createPresenter() {
        return new SimulationExamResultPresenter(this);
    }

    @Override
    public HomeContract.ISimulationExamResultView createView() {
        return this;
    }

    @Override
    public void init() {
        mQuestionBacnId = getIntent().getStringExtra("id");
        String text = getIntent().getStringExtra("text");
        // passScore and time are parsed with no emptiness check, so both extras must be present
        // and numeric; totalScore and score below are optional.
        mPassScore = Double.parseDouble(getIntent().getStringExtra("passScore"));
        String totalScore = getIntent().getStringExtra("totalScore");
        String time = getIntent().getStringExtra("time");
        // The time extra is parsed as a long before DateUtil.transfom formats it for display.
        mBinding.tvExamTime.setText("用时  " + DateUtil.transfom(Long.parseLong(time)));
        String score = getIntent().getStringExtra("score");
        if (!TextUtils.isEmpty(totalScore)) {
            // Sets the ring's maximum to the total score; when totalScore is empty the ring keeps
            // whatever maximum it already has.
            mBinding.circleProgressBar.setMaxValue(Float.parseFloat(totalScore));
        }
        if (!TextUtils.isEmpty(score)) {
            mBinding.tvScore.setText(BDUtil.deletesScoreZero(score));
            // The comparison is inclusive, so a score exactly equal to the pass mark (60 against
            // 60) shows "合格".
            if (Double.parseDouble(score) >= mPassScore) {
                mBinding.tvPassTitle.setText("合格");
            } else {
                mBinding.tvPassTitle.setText("不合格");
            }
            mBinding.circleProgressBar.setValue(Float.parseFloat(score));
        }
        mBinding.tvExamAnswerInfo.setText(text);
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlPageTitle.tvTitle.setText("考试成绩");

        TextUtil.setTextMedium(mBinding.tvExamTime);
        TextUtil.setTextMedium(mBinding.tvResultRankLeft);
        TextUtil.setTextMedium(mBinding.tvResultRankRight);
        TextUtil.setTextMedium(mBinding.tvLookWrongTitle);
        TextUtil.setTextMedium(mBinding.tvResetExam);
        mBinding.rlLookExamWrong.setOnClickListener(this);
        mBinding.rlResetExam.setOnClickListener(this);
        mBinding.llResultTank.setOnClickListener(this);
        // Requests the rank; the reply arrives in onGetSimulationExamResultSuccess.
        getPresenter().onGetSimulationExamResult(mQuestionBacnId, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                EventBus.getDefault().post(new ExamResultEvent());
                finish();
                break;
            case R.id.rl_look_exam_wrong:
                EventBus.getDefault().post(new ExamResultEvent());
                startActivity(new Intent(this,QuestionBankWrongQuestionActivity.class));
                finish();
                break;
            // Retake only closes this screen and posts no ExamResultEvent.
            case R.id.rl_reset_exam:
                finish();
                break;

            case R.id.ll_result_tank:
                EventBus.getDefault().post(new ExamResultEvent());
                // Forwards the question bank id so the rank screen can load the same bank.
                startActivity(new Intent(this, QuestionBankRankActivity.class).putExtra("id", mQuestionBacnId));
                finish();
                break;
        }
    }

    @Override
    public void onGetSimulationExamResultSuccess(SimulationExamResultBean bean) {
        // A null rank hides the whole rank row, which also removes it as a click target.
        if (bean.getRanknum() == null) {
            mBinding.llResultTank.setVisibility(View.GONE);
            return;
        }
        mBinding.llResultTank.setVisibility(View.VISIBLE);
        mBinding.tvResultRank.setText(bean.getRanknum());
    }

    /**
     * Posts the event before finishing, the same as the title back arrow.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new ExamResultEvent());
        finish();
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {
        super.onSwipeBackLayoutSlide(slideOffset);
        // Posts the event once the slide offset reaches 0.5 or more; finishing is left to the base
        // class.
        if (slideOffset >= 0.5) {
            EventBus.getDefault().post(new ExamResultEvent());
        }
    }
}
