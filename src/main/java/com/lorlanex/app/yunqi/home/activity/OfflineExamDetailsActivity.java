/*
 * Shows one offline exam's name, times, place, total and pass scores, and the grade. startActivity
 * passes the exam id, and init reads it and registers a LiveData observer on the view model. It
 * then calls getOfflineData, which fills that LiveData. The observer sets the texts, stores the
 * pass score and then calls updateGradeView, which compares the score against it.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityOfflineExamDetailsBinding;
import com.lorlanex.app.yunqi.framework.mvvm.NewBaseActivity;
import com.lorlanex.app.yunqi.framework.util.StatusBar;
import com.lorlanex.app.yunqi.home.bean.OfflineExamBean;
import com.lorlanex.app.yunqi.home.viewmodel.OfflineExamViewModel;

public class OfflineExamDetailsActivity extends NewBaseActivity<ModuleActivityOfflineExamDetailsBinding, OfflineExamViewModel> {

    private static final String EXTRA_ID = "id";
    private String mExamId;
    /**
     * Written by the observer just before updateGradeView reads it, so the comparison always uses
     * the pass score of the same exam.
     */
    private double mPassedScore;

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, OfflineExamDetailsActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected ModuleActivityOfflineExamDetailsBinding getViewBinding() {
        return ModuleActivityOfflineExamDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<OfflineExamViewModel> getViewModelClass() {
        return OfflineExamViewModel.class;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBar.lightStatusBar(this, false);
        setTitle("考试详情");
        mExamId = getIntent().getStringExtra(EXTRA_ID);

        // The observer is tied to this activity's lifecycle, so it only runs while the screen is
        // active.
        mViewModel.getOfflineExamLiveData().observe(this, new Observer<OfflineExamBean>() {
            @Override
            public void onChanged(OfflineExamBean offlineExamBean) {
                mBinding.tvExamName.setText(offlineExamBean.getName());
                mBinding.tvStartTime.setText("开始：" + offlineExamBean.getStartTime());
                mBinding.tvEndTime.setText("结束：" + offlineExamBean.getEndTime());
                mBinding.tvExamAddress.setText(offlineExamBean.getLocation());
                // The int cast drops the fraction, so 59.5 shows as "59分".
                mBinding.tvExamTotal.setText((int) offlineExamBean.getTotalScore() + "分");
                mBinding.tvExamPass.setText((int) offlineExamBean.getPassedScore() + "分");
                mPassedScore = offlineExamBean.getPassedScore();
                updateGradeView(offlineExamBean.getScore());
            }
        });

        mViewModel.getOfflineData(this, mExamId, true, bindToLifecycle());

    }

    private void updateGradeView(float score) {
        // A negative score means not yet graded. Zero or above shows "合格" or "不合格" against the
        // pass score, with the raw float, for example 85 gives "合格 85.0分".
        if (score >= 0) {
            mBinding.tvExamGrade.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mBinding.tvExamGrade.setTextColor(getResources().getColor(R.color.comm_blue_color));
            // The comparison uses the unrounded pass score, so a score of 59.6 passes 59.5 even
            // though the pass line reads "59分".
            mBinding.tvExamGrade.setText((score >= mPassedScore ? "合格 " : "不合格 ") + score + "分");
        } else {
            mBinding.tvExamGrade.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.tvExamGrade.setTextColor(getResources().getColor(R.color.comm_color_333));
            mBinding.tvExamGrade.setText("— 未评分 —");
        }
    }
}
