/*
 * Manages identity verification. On every resume it loads the user's verification record, shows
 * its status and whether the ID details and recent photo are complete, and sends taps to
 * IdInfoActivity or PersonalPhotoActivity for editing. The record's values are cached in fields
 * that both the click handler and the submit step read, so a submit sends whatever the last load
 * returned. Each loaded status is also posted as an IdentityAuthEvent over EventBus. Submitting
 * sends the cached values with status 3 and closes the screen on success.
 */
package com.lorlanex.app.yunqi.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityCertificationBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.event.IdentityAuthEvent;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.my.bean.CertificationBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.CertificationPresenter;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class CertificationActivity extends BaseActivity<MyContract.ICertificationView,
        MyContract.AbstractCertificationPresenter, ModuleActivityCertificationBinding>
        implements View.OnClickListener, MyContract.ICertificationView {

    /**
     * These are cached from the last verification record. They start empty, so submit is refused
     * until a record with values has loaded.
     */
    private String mIdcardFrontPic = "";
    private String mIdcardBackPic = "";
    private String mTruename = "";
    private String mIdcard = "";
    private String mRecentPic = "";
    /**
     * Starts at 1 (pending) until the first record arrives, so taps made before then open the
     * editing screens.
     */
    private int mStatus = 1;

    @Override
    protected ModuleActivityCertificationBinding getViewBinding() {
        return ModuleActivityCertificationBinding.inflate(getLayoutInflater());
    }

    @Override
    public MyContract.AbstractCertificationPresenter createPresenter() {
        return new CertificationPresenter(this);
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlPageTitle.tvTitle.setText("实名认证");
        mBinding.tvIdInfo.setOnClickListener(this);
        mBinding.tvPersonalPhoto.setOnClickListener(this);
        mBinding.tvSubmitCertification.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than init means every return from the editing screens fetches
        // the record again.
        getData();
    }

    //获取认证信息
    private void getData() {
        getPresenter().onGetCertificationInfo(false);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch runs, so a double tap does not open two
        // screens or submit twice.
        if (ClickUtil.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;

            case R.id.tv_id_info:
                // Status 3 (under review) only shows a toast and 2 or 5 (passed) ignores the tap.
                // Every other value, including 1, 4 or an unknown code, opens the editor with the
                // cached values.
                if (mStatus == 3) {
                    //审核中
                    showToast("正在审核中");
                } else if (mStatus == 2 || mStatus == 5) {
                    //认证通过
                    return;
                } else {
                    startActivity(new Intent(this, IdInfoActivity.class)
                            .putExtra("ivIdBackPic", mIdcardBackPic)
                            .putExtra("ivIdFrontPic", mIdcardFrontPic)
                            .putExtra("truename", mTruename)
                            .putExtra("idcard", mIdcard));
                }
                break;
            case R.id.tv_personal_photo:
                // The photo entry follows the same status rules as the ID entry above.
                if (mStatus == 3) {
                    //审核中
                    showToast("正在审核中");
                } else if (mStatus == 2 || mStatus == 5) {
                    //认证通过
                    return;
                } else {
                    startActivity(new Intent(this, PersonalPhotoActivity.class)
                            .putExtra("recentPic", mRecentPic));
                }
                break;
            case R.id.tv_submit_certification:
                // The checks run in a fixed order and stop at the first empty field, so a missing
                // name is reported even when the photos are missing too.
                if (TextUtils.isEmpty(mTruename)) {
                    showToast("真实姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mIdcard)) {
                    showToast("身份证不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mIdcardBackPic)) {
                    showToast("身份证人脸未上传");
                    return;
                }
                if (TextUtils.isEmpty(mIdcardFrontPic)) {
                    showToast("身份证国徽未上传");
                    return;
                }
                if (TextUtils.isEmpty(mRecentPic)) {
                    showToast("近期照不能为空");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                //            idcard	是	string	身份证号
                //            idcardBackPic	是	string	身份证反面照
                //            idcardFrontPic	是	string	身份证正面照
                //            recentPic	是	string	近期照
                //            truename	是	string	真实姓名
                params.put("idcard", mIdcard);//身份证号
                params.put("idcardBackPic", mIdcardBackPic);//身份证反面照
                params.put("idcardFrontPic", mIdcardFrontPic);//身份证正面照
                params.put("recentPic", mRecentPic);//近期照/个人照
                params.put("truename", mTruename);//真实姓名
                // Status 3 marks the submission as sent for review, the same code that makes the
                // taps above show the under-review toast.
                params.put("status", 3);//提交审核
                String json = JsonUtil.getJsonStr(params);
                getPresenter().onCertificationSubmit(json, false);
                break;
        }
    }


    @Override
    public void onGetCertificationInfoSuccess(CertificationBean bean) {
        //            status：1-待认证，2/5-认证通过，3-审核中，4-审核未通过
        if (bean == null) {
            EventBus.getDefault().post(new IdentityAuthEvent(mStatus));
            return;
        }
        mStatus = bean.getStatus();
        // The event goes out before the UI update. A status outside 1 to 5 changes no label, but
        // the fields below are still overwritten.
        EventBus.getDefault().post(new IdentityAuthEvent(mStatus));
        if (bean.getStatus() == 1) {
            mBinding.tvCertificationState.setText("待认证：请完善以下信息，并提交认证。");
            mBinding.tvCertificationState.setBackgroundColor(getResources().getColor(R.color.module_certification_tobe_certified_bg_color));
            mBinding.tvCertificationState.setTextColor(getResources().getColor(R.color.module_certification_tobe_certified_text_color));
            mBinding.tvCertificationState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_drz, 0, 0, 0);
        } else if (bean.getStatus() == 2 || bean.getStatus() == 5) {
            // The submit button is hidden for passed and under-review records; the pending and
            // rejected branches leave its visibility as it is.
            mBinding.tvSubmitCertification.setVisibility(View.GONE);
            mBinding.tvCertificationState.setText("认证通过");
            mBinding.tvCertificationState.setBackgroundColor(getResources().getColor(R.color.module_certification_pass_bg_color));
            mBinding.tvCertificationState.setTextColor(getResources().getColor(R.color.module_certification_pass_text_color));
            mBinding.tvCertificationState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yrz, 0, 0, 0);
        } else if (bean.getStatus() == 3) {
            mBinding.tvSubmitCertification.setVisibility(View.GONE);
            mBinding.tvCertificationState.setText("审核中");
            mBinding.tvCertificationState.setBackgroundColor(getResources().getColor(R.color.module_certification_audit_bg_color));
            mBinding.tvCertificationState.setTextColor(getResources().getColor(R.color.module_certification_audit_text_color));
            mBinding.tvCertificationState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_shz, 0, 0, 0);
        } else if (bean.getStatus() == 4) {
            // For rejected records, the refusal reason from the record is appended to the label.
            mBinding.tvCertificationState.setText("审核未通过：" + bean.getRefuseReason());
            mBinding.tvCertificationState.setBackgroundColor(getResources().getColor(R.color.module_certification_fail_bg_color));
            mBinding.tvCertificationState.setTextColor(getResources().getColor(R.color.module_certification_fail_text_color));
            mBinding.tvCertificationState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_wtg, 0, 0, 0);
        }
        mIdcardFrontPic = bean.getIdcardFrontPic();
        mIdcardBackPic = bean.getIdcardBackPic();
        mTruename = bean.getTruename();
        mIdcard = bean.getIdcard();
        //身份资料状态判断
        if (!TextUtils.isEmpty(mIdcardFrontPic) && !TextUtils.isEmpty(mIdcardBackPic) && !TextUtils.isEmpty(mTruename) && !TextUtils.isEmpty(mIdcard)) {
            mBinding.tvIdInfo.setText("已完善");
        } else {
            mBinding.tvIdInfo.setText("未完善");
        }
        mRecentPic = bean.getRecentPic();
        //近期照状态判断
        if (!TextUtils.isEmpty(mRecentPic)) {
            mBinding.tvPersonalPhoto.setText("已完善");
        } else {
            mBinding.tvPersonalPhoto.setText("未完善");
        }
    }


    @Override
    public void onCertificationSaveSuccess() {
    }

    @Override
    public void onCertificationSubmitSuccess() {
        showToast("提交成功，请等待审核结果");
        // getData starts one more status request as the screen closes.
        getData();
        finish();
    }

    @Override
    public MyContract.ICertificationView createView() {
        return this;
    }

    @Override
    public void onUploadPicSuccess(String path) {
    }
}
