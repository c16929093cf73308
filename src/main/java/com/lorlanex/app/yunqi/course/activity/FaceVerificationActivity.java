/*
 * Runs an Alibaba Cloud real-person face check and reports the outcome to the screen that started
 * it through the activity result. On init it asks the presenter for a verify token, and the
 * success callback stores that token and starts the native verification flow with it. A pass sets
 * RESULT_OK and closes. A fail or not-audited result opens a dialog that either reruns the flow
 * with the same stored token or gives up. The back key, the title's left button and the dialog's
 * cancel button each set ACTIVITY_RESULT_FACE_CODE_FAIL before finishing.
 */
package com.lorlanex.app.yunqi.course.activity;

import android.content.DialogInterface;
import android.view.View;

import com.alibaba.security.realidentity.RPConfig;
import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.course.bean.AliVerifyTokenBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.presenter.FaceVerificationPresenter;
import com.lorlanex.app.yunqi.databinding.ModuleActivityFaceVerificationBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.comm.DialogHint;

/**
 * @effect 阿里云实人认证
 */

public class FaceVerificationActivity extends BaseActivity<CourseContract.IFaceVerificationView, CourseContract.AbstractFaceVerificationPresenter, ModuleActivityFaceVerificationBinding> implements View.OnClickListener, CourseContract.IFaceVerificationView {

    /**
     * Result code for leaving without a pass; it differs from RESULT_OK (-1), so the caller can
     * tell the two outcomes apart.
     */
    public static final int ACTIVITY_RESULT_FACE_CODE_FAIL = 2002;
    /**
     * Set only by onGetAliVerifyTokenSuccess and reused unchanged on every retry, so startVerify
     * must not run before that callback has filled it.
     */
    private String mVerifyToken;

    @Override
    protected ModuleActivityFaceVerificationBinding getViewBinding() {
        return ModuleActivityFaceVerificationBinding.inflate(getLayoutInflater());
    }

    @Override
    public CourseContract.AbstractFaceVerificationPresenter createPresenter() {
        return new FaceVerificationPresenter(this);
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvTitle.setText("身份验证");

        // The title's left button is the only view registered with onClick, where it acts as a
        // "give up" exit.
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);

        //阿里云获取Token
        getPresenter().onGetAliVerifyToken("HQWX-App-Meikuang-CourseLeaning", true);
    }

    @Override
    public void onClick(View v) {
        // Only the left title button uses this listener, so any other id is ignored.
        if (v.getId() == R.id.tv_left) {
            setResult(ACTIVITY_RESULT_FACE_CODE_FAIL);
            finish();
        }
    }

    @Override
    public void onGetAliVerifyTokenSuccess(AliVerifyTokenBean bean) {
        mVerifyToken = bean.getVerifyToken();
        startVerify();
    }

    /**
     * 开始实人认证
     */
    private void startVerify() {
        RPConfig.Builder builder = new RPConfig.Builder();
        // These flags turn off the SDK's exit alert and its failure page, which leaves failure
        // handling to onFinish below.
        builder.setShouldAlertOnExit(false);
        builder.setNeedFailResultPage(false);
        RPVerify.startByNative(this, mVerifyToken, builder.build(), new RPEventListener() {
            @Override
            public void onFinish(RPResult rpResult, String s, String s1) {
                // Results other than these three are ignored, and the activity then stays open
                // with no verification running.
                if (rpResult == RPResult.AUDIT_PASS) {
                    setResult(RESULT_OK);
                    finish();
                } else if (rpResult == RPResult.AUDIT_FAIL) {
                    // Fail and not-audited both lead to the same retry dialog.
                    onRsetAliVerify();
                } else if (rpResult == RPResult.AUDIT_NOT) {
                    onRsetAliVerify();
                }
            }
        });
    }

    /**
     * 实人认证失败
     */
    private void onRsetAliVerify() {
        // A new dialog is built for each failure; confirming reruns startVerify with the stored
        // token, and cancelling returns the failure code.
        DialogHint.Builder builder = new DialogHint.Builder(this);
        builder.setMessage("认证失败，请重试");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startVerify();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(ACTIVITY_RESULT_FACE_CODE_FAIL);
                finish();
            }
        });
        DialogHint dialogHint = builder.create();
        // Not cancelable, so back or an outside tap can't close it; the user must retry or cancel.
        dialogHint.setCancelable(false);
        dialogHint.show();
    }

    @Override
    public void onBackPressed() {
        // Back is treated like the title button and the dialog's cancel: failure code, then
        // finish.
        setResult(ACTIVITY_RESULT_FACE_CODE_FAIL);
        finish();
    }

    @Override
    public CourseContract.IFaceVerificationView createView() {
        return this;
    }
}
