/*
 * Changes the login password. It validates the old, new and confirmation fields, then sends the
 * old and new passwords as JSON through the presenter. On success it clears the stored user info
 * and posts a MainEvent before closing. The checks run in a fixed order, and each failure shows
 * one toast and stops.
 */
package com.lorlanex.app.yunqi.my.activity;

import android.text.TextUtils;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.databinding.ModuleActivityModifyPswBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.event.MainEvent;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.ModifyPswPresenter;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class ModifyPswActivity extends BaseActivity<MyContract.IModifyPswView, MyContract.AbstractModifyPswPresenter, ModuleActivityModifyPswBinding> implements View.OnClickListener, MyContract.IModifyPswView {

    @Override
    protected ModuleActivityModifyPswBinding getViewBinding() {
        return ModuleActivityModifyPswBinding.inflate(getLayoutInflater());
    }

    @Override
    public MyContract.AbstractModifyPswPresenter createPresenter() {
        return new ModifyPswPresenter(this);
    }

    @Override
    public void init() {
        mBinding.rlPageTitle.tvTitle.setText("修改密码");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.tvSavePsw.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_save_psw:
                // Passwords are read untrimmed, so leading or trailing spaces are part of every
                // value that is checked, compared and sent.
                String oldPsw = mBinding.etOldPsw.getText().toString();
                if (TextUtils.isEmpty(oldPsw)) {
                    showToast("请输入原密码");
                    return;
                }
                String newPsw = mBinding.etNewPsw.getText().toString();
                if (TextUtils.isEmpty(newPsw)) {
                    showToast("请输入新密码");
                    return;
                }
                String confirmNewPsw = mBinding.etConfirmNewPsw.getText().toString();
                if (TextUtils.isEmpty(confirmNewPsw)) {
                    showToast("请确认密码");
                    return;
                }

                // The comparison is exact and case-sensitive. Any difference stops here, before a
                // request is made.
                if (!newPsw.equals(confirmNewPsw)) {
                    showToast("两次密码输入不一致，请重新输入");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("oldpassword", oldPsw);
                // The confirmation field is sent, and at this point it equals the new password.
                map.put("password", confirmNewPsw);
                String jsonStr = JsonUtil.getJsonStr(map);
                getPresenter().onModifyPsw(jsonStr, true);
                break;
        }
    }

    @Override
    public MyContract.IModifyPswView createView() {
        return this;
    }

    @Override
    public void onModifyPswSuccess() {
        showToast("修改成功");
        // The user info is set to null before the event is posted, so any MainEvent subscriber
        // already finds no stored user.
        YqApplication.getContext().setUserInfo(null);
        EventBus.getDefault().post(new MainEvent());
        finish();
    }
}
