/*
 * Displays the outcome of an exam from a serialized result in the launching intent and lets the
 * user leave or open the answer analysis. init first posts a CompeteEvent on the default EventBus,
 * then fills the status badge, score, time used, total score and pass score. The status string
 * picks the layout: "reviewing" shows a pending badge and a "?" score, "finished" shows pass or
 * fail from getIsPass plus the rounded score. transfom formats the time used, and onClick routes
 * the three clickable views.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityExamResultBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;
import com.lorlanex.app.yunqi.framework.event.CompeteEvent;
import com.lorlanex.app.yunqi.framework.util.StatusBar;
import com.lorlanex.app.yunqi.home.bean.ExamResultBean;

import de.greenrobot.event.EventBus;

//考试结果
public class ExamResultActivity extends BaseActivity<BaseView, BasePresenter<BaseView>, ModuleActivityExamResultBinding>
        implements View.OnClickListener {

    /**
     * Read from intent extra "bean" and dereferenced in init and onClick without a null check, so
     * the extra is required.
     */
    private ExamResultBean mResultBean;

    @Override
    protected ModuleActivityExamResultBinding getViewBinding() {
        return ModuleActivityExamResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {

        EventBus.getDefault().post(new CompeteEvent());

        Intent intent = getIntent();
        intent.getIntExtra("type", 0);
        mResultBean = (ExamResultBean) intent.getSerializableExtra("bean");

        StatusBar.lightStatusBar(this, false);
        mBinding.tvLeft.setOnClickListener(this);
        mBinding.tvExamResultFinish.setOnClickListener(this);
        mBinding.tvLookAnswer.setOnClickListener(this);

        // A status other than "reviewing" or "finished" leaves the badge and score views at their
        // layout defaults, while time, total and pass score are still filled below.
        if (mResultBean.getStatus().equals("reviewing")) {
            mBinding.tvExamResult.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_exam_wait_read, 0, 0, 0);
            mBinding.tvExamResult.setText("待阅卷");
            mBinding.tvExamScore.setTextColor(getResources().getColor(R.color.module_exam_whit_read_color));
            mBinding.tvExamScore.setText("?");
        } else if (mResultBean.getStatus().equals("finished")) {
            // An isPass value other than 1 or 0 keeps the default badge and color but still shows
            // the score.
            if (mResultBean.getIsPass() == 1) {
                mBinding.tvExamResult.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_exam_pass, 0, 0, 0);
                mBinding.tvExamResult.setText("及格");
                mBinding.tvExamScore.setTextColor(getResources().getColor(R.color.comm_deep_green_color));
            } else if (mResultBean.getIsPass() == 0) {
                mBinding.tvExamResult.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_exam_flunk, 0, 0, 0);
                mBinding.tvExamResult.setText("不及格");
                mBinding.tvExamScore.setTextColor(getResources().getColor(R.color.module_exam_whit_read_color));
            }

            // Scores arrive as decimal strings and are rounded to whole numbers, e.g. "87.5" shows
            // as 88; an empty or null string shows 0.
            if (!TextUtils.isEmpty(mResultBean.getScore())) {
                mBinding.tvExamScore.setText(Math.round(Double.parseDouble(mResultBean.getScore())) + "");
            }else {
                mBinding.tvExamScore.setText("0");
            }
        }

        mBinding.tvExamTime.setText(transfom(mResultBean.getUseTime()));
        if (!TextUtils.isEmpty(mResultBean.getTotalScore())) {
            mBinding.tvExamTotalScore.setText(Math.round(Double.parseDouble(mResultBean.getTotalScore())) + "");
        }else {
            mBinding.tvExamTotalScore.setText("0");
        }

        if (!TextUtils.isEmpty(mResultBean.getPassScore())) {
            mBinding.tvExamPassScore.setText(Math.round(Double.parseDouble(mResultBean.getPassScore())) + "");
        }else {
            mBinding.tvExamPassScore.setText("0");
        }

    }

    /**
     * 秒转换时分秒
     *
     * @param secondTime 秒数
     * @return xx:xx:xx
     */
    public static String transfom(long secondTime) {
        StringBuilder timeBuffer = new StringBuilder();
        long oneHourSecond = 60 * 60;
        long hour = secondTime / oneHourSecond;
        long minute = secondTime % oneHourSecond / 60;
        long second = secondTime % oneHourSecond % 60;
        // Hours are dropped when zero: 125 seconds gives "02:05", while 3725 seconds gives hour 1,
        // minute 2, second 5, so "01:02:05"; 100 hours or more prints the hours unpadded.
        if (hour == 0) {
            timeBuffer.append(minute < 10 ? "0" + minute : minute).append(":");
            timeBuffer.append(second < 10 ? "0" + second : second);
        } else {
            timeBuffer.append(hour < 10 ? "0" + hour : hour).append(":");
            timeBuffer.append(minute < 10 ? "0" + minute : minute).append(":");
            timeBuffer.append(second < 10 ? "0" + second : second);

        }
        return timeBuffer.toString();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_left || i == R.id.tv_exam_result_finish) {
            finish();
        } else if (i == R.id.tv_look_answer) {
            // The analysis screen stays closed while grading is pending; otherwise the result id
            // goes along as extra "id".
            if (mResultBean.getStatus().equals("reviewing")) {
                showToast("等待考试批阅完成");
                return;
            }
            startActivity(new Intent(this, ExamAnswerAnalysisActivity.class).putExtra("id", mResultBean.getResultId()));
        }
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        // No presenter or view is created; this screen does all its work in init and onClick.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

}
