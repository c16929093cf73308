/*
 * Shows the practice hub. It is a titled page whose back button closes it, and whose three entries
 * open the simulation exam list, the question bank list and PracticeActivity. All four views share
 * this activity as their one click listener, and onClick tells them apart by view id.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Intent;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityPracticeModuleBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;

public class PracticeModuleActivity extends BaseActivity<BaseView, BasePresenter<BaseView>, ModuleActivityPracticeModuleBinding> implements View.OnClickListener {

    @Override
    protected ModuleActivityPracticeModuleBinding getViewBinding() {
        return ModuleActivityPracticeModuleBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvTitle.setText("练习");

        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.tvSimulationExam.setOnClickListener(this);
        mBinding.tvQuestionBank.setOnClickListener(this);
        mBinding.tvErrorQuestionPractice.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids not matched here are ignored, but only the four views registered in init reach this
        // method.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_simulation_exam:
                startActivity(new Intent(this, SimulationExamListActivity.class));
                break;
            case R.id.tv_question_bank:
                startActivity(new Intent(this, QuestionBankPracticeActivity.class));
                break;
            case R.id.tv_error_question_practice:
                startActivity(new Intent(this, PracticeActivity.class));
                break;
        }
    }

    /**
     * No presenter or view is built because this screen loads no data, and nothing in this class
     * calls getPresenter.
     */
    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
