/*
 * Menu screen for the pre-shift meeting that leads to the daily test, weekly lesson or monthly
 * exam screens. init sets the title and registers this activity as click listener on the back
 * button and the three rows, and onClick routes each view id either to finish or to a new
 * activity. No presenter or view is created.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Intent;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityMeetingBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;

//班前会
public class MeetingActivity extends BaseActivity<BaseView, BasePresenter<BaseView>, ModuleActivityMeetingBinding>
        implements View.OnClickListener {

    @Override
    protected ModuleActivityMeetingBinding getViewBinding() {
        return ModuleActivityMeetingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvTitle.setText("班前会");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlEveryDayOneTest.setOnClickListener(this);
        mBinding.rlOneLessonPerweek.setOnClickListener(this);
        mBinding.rlMonthlyExam.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other view id is ignored; opened screens start on top of this one, so leaving them
        // returns here.
        int i = v.getId();
        if (i == R.id.tv_left) {
            finish();

        } else if (i == R.id.rl_every_day_one_test) {   //每日一测
            startActivity(new Intent(this, EveryDayOneTestActivity.class));

        } else if (i == R.id.rl_one_lesson_perweek) {  //每周一课
            startActivity(new Intent(this, OneLessonPerweekActivity.class));

        } else if (i == R.id.rl_monthly_exam) { //月度考试
            startActivity(new Intent(this, MonthlyExamActivity.class));
        }
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
