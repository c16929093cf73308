/*
 * Decides the first screen at launch. If the "is_agree" preference is already true, it goes
 * straight to LoginActivity or MainActivity depending on whether the app holds a token. Otherwise
 * it shows DialogAgreement, whose choice comes back through onClickState to either exit the app or
 * store the consent and route the same way.
 */
package com.lorlanex.app.yunqi.login.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.databinding.ModuleActivityWelcomeBinding;
import com.lorlanex.app.yunqi.framework.ActivitysManager;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;
import com.lorlanex.app.yunqi.framework.comm.DialogAgreement;
import com.lorlanex.app.yunqi.framework.util.SpUtils;
import com.lorlanex.app.yunqi.main.activity.MainActivity;

public class WelcomeActivity extends BaseActivity<BaseView, BasePresenter<BaseView>, ModuleActivityWelcomeBinding> implements DialogAgreement.OnDialogAgreementClickListener {

    private DialogAgreement mDialogAgreement;

    @Override
    protected ModuleActivityWelcomeBinding getViewBinding() {
        return ModuleActivityWelcomeBinding.inflate(getLayoutInflater());
    }

    /**
     * No presenter or view contract is used here, so both factories return null.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void init() {
        boolean isAgree = SpUtils.getBoolean("is_agree", false);
        if (isAgree) {
            // An empty or null token sends the user to log in; any other token opens the main
            // screen.
            if (TextUtils.isEmpty(YqApplication.getContext().getToken())) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        } else {
            mDialogAgreement = new DialogAgreement(this, this);
            mDialogAgreement.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back from this screen both finishes it and tells ActivitysManager to exit the app.
        super.onBackPressed();
        ActivitysManager.getInstance().exitApp();
    }

    @Override
    public void onClickState(int state) {
        // State 1 declines and exits; every other value counts as agreement.
        if (state == 1) {
            ActivitysManager.getInstance().exitApp();
        } else {
            // Stored before navigating, so the next launch skips the dialog in init.
            SpUtils.putBoolean("is_agree", true);
            if (TextUtils.isEmpty(YqApplication.getContext().getToken())) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            if (mDialogAgreement != null) {
                mDialogAgreement.dismiss();
            }
            finish();
        }
    }
}
