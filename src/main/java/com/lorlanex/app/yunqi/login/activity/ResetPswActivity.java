/*
 * Sets a new password for a phone number. The phone and verification code arrive as intent extras,
 * the two password entries are checked locally, and only a passing pair is sent to the presenter.
 * The screen closes when the presenter reports success.
 */
package com.lorlanex.app.yunqi.login.activity;

import android.text.TextUtils;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityResetPswBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.login.contract.ResetPswContract;
import com.lorlanex.app.yunqi.login.presenter.ResetPswPresenter;

/**
 * 重置密码
 */
public class ResetPswActivity extends BaseActivity<ResetPswContract.View, ResetPswContract.Presenter, ModuleActivityResetPswBinding>
        implements View.OnClickListener, ResetPswContract.View {
    /**
     * Both values are read from the "phone" and "code" extras in init and passed unchanged to
     * onResetPsw. Each is null if the launching intent lacks that extra.
     */
    private String mPhone;
    private String mCode;

    @Override
    protected ModuleActivityResetPswBinding getViewBinding() {
        return ModuleActivityResetPswBinding.inflate(getLayoutInflater());
    }

    @Override
    public ResetPswContract.Presenter createPresenter() {
        return new ResetPswPresenter(this);
    }

    @Override
    public ResetPswContract.View createView() {
        return this;
    }

    @Override
    public void init() {
        mPhone = getIntent().getStringExtra("phone");
        mCode = getIntent().getStringExtra("code");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.tvComplete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left://返回
                finish();
                break;
            case R.id.tv_complete://完成
                String newPsw = mBinding.etNewPsw.getText().toString();
                // The checks run in order: new password empty, shorter than 6, confirmation empty,
                // then mismatch. The first failure shows a toast and stops. For example "12345"
                // (length 5) is rejected, while "123456" passes the length check.
                if (TextUtils.isEmpty(newPsw)) {
                    showToast("请输入新密码");
                    return;
                }
                if (newPsw.length() < 6) {
                    showToast("请输入6位以上密码");
                    return;
                }
                String confirmPsw = mBinding.etConfirmPsw.getText().toString();
                if (TextUtils.isEmpty(confirmPsw)) {
                    showToast("请确认新密码");
                    return;
                }
                if (!newPsw.equals(confirmPsw)) {
                    showToast("两次密码输入不一致，请重新输入");
                    return;
                }
                // confirmPsw is sent, and it equals newPsw once the check above has passed.
                getPresenter().onResetPsw(mPhone, confirmPsw, mCode, true);
                break;
        }
    }

    @Override
    public void onResetPswSuccess() {
        // Closes only this screen. Any navigation after the reset depends on what sits below it in
        // the back stack.
        finish();
    }

}
