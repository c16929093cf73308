/*
 * Shows one class's achievement figures. init reads the class id from the launching intent and
 * observes the view model's achievement LiveData, then asks the view model to load data for that
 * id. Each delivered bean is stored in mAchievementBean and rendered as three "done/total"
 * progress texts. The certificate row's click handler reads that stored bean, so a click before
 * any data arrives only shows the "not obtained" toast. The certificate row is visible only when
 * the bean's set-certificate flag equals 1.
 */
package com.lorlanex.app.yunqi.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.Observer;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityAchievementBinding;
import com.lorlanex.app.yunqi.framework.mvvm.NewBaseActivity;
import com.lorlanex.app.yunqi.framework.util.StatusBar;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.lorlanex.app.yunqi.home.bean.AchievementBean;
import com.lorlanex.app.yunqi.home.viewmodel.AchievementViewModel;

public class AchievementActivity extends NewBaseActivity<ModuleActivityAchievementBinding, AchievementViewModel> {

    private static final String EXTRA_TASK_ID = "taskId";
    private String mClassId;

    private AchievementBean mAchievementBean;

    /**
     * Static launcher that stores the id under the "taskId" extra, which init reads back into
     * mClassId.
     */
    public static void startActivity(Context context, String teachingTaskClassId) {
        Intent intent = new Intent(context, AchievementActivity.class);
        intent.putExtra(EXTRA_TASK_ID, teachingTaskClassId);
        context.startActivity(intent);
    }

    @Override
    protected ModuleActivityAchievementBinding getViewBinding() {
        return ModuleActivityAchievementBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<AchievementViewModel> getViewModelClass() {
        return AchievementViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBar.lightStatusBar(this,false);
        setTitle(getString(R.string.achievement));
        // Null if the activity was started without that extra; it is passed unchanged to the load
        // request below.
        mClassId = getIntent().getStringExtra(EXTRA_TASK_ID);
        mBinding.sl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mAchievementBean stays null until the first LiveData delivery, so early clicks
                // fall through to the toast.
                if (mAchievementBean != null && mAchievementBean.hasCertificate()) {
                    TaskCertificateActivity.startActivity(AchievementActivity.this,mAchievementBean.getCertificateUrl(),mAchievementBean.getCertificateName(),mAchievementBean.hasCertificate());
                } else {
                    ToastUtil.showShortToast(R.string.module_certificate_not_get);
                }
            }
        });
        mViewModel.getAchievementLiveData().observe(this, new Observer<AchievementBean>() {
            @Override
            public void onChanged(AchievementBean achievementBean) {
                // Each delivery replaces the stored bean and redraws the progress texts from it.
                mAchievementBean = achievementBean;
                mBinding.tvProgress1.setText(getProgressSpan(achievementBean.getFinishTask(),achievementBean.getTotalTask(),"#5384FF"));
                mBinding.tvProgress2.setText(getProgressSpan(achievementBean.getRanking(),achievementBean.getTotalRanking(),"#F5BB4C"));
                // When the flag is not 1, only the row is hidden; tvProgress3 keeps whatever text
                // it already had.
                if (achievementBean.getIsSetCertificate() == 1) {
                    mBinding.tvProgress3.setText(getProgressSpan(achievementBean.getCertificateNum(),achievementBean.getTotalCertificateNum(),"#FF7744"));
                    mBinding.sl3.setVisibility(View.VISIBLE);
                } else {
                    mBinding.sl3.setVisibility(View.GONE);
                }
            }
        });
        mViewModel.getAchievementData(this, mClassId, true, bindToLifecycle());

    }

    /**
     * Builds "k1/k2" with k1 in the given colour and "/k2" at 14dp. For example, 3 and 10 give
     * "3/10": the first slash is at index 1, so the colour span covers "3" and the size span
     * covers "/10".
     */
    private SpannableString getProgressSpan(int k1,int k2,String color) {
        String str = k1 + "/" + k2;
        int index = str.indexOf("/");
        SpannableString ss = new SpannableString(str);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color));
        ss.setSpan(span, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true flag makes 14 a dip value rather than pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14,true);
        ss.setSpan(sizeSpan,index,str.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

}
