/*
 * First step of changing the bound phone. The screen shows the current number masked, checks the
 * entered password against that number through the presenter, and on success opens
 * BindPhoneActivity with the number. It stays open underneath and closes itself when a
 * BindPhoneEvent arrives on the EventBus. It registers with the bus in init and leaves it in
 * onDestroy.
 */
package com.lorlanex.app.yunqi.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityModifyPhoneBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.event.BindPhoneEvent;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.BindPhonePresenter;

import de.greenrobot.event.EventBus;

public class ModifyPhoneActivity extends BaseActivity<MyContract.IBindPhoneView, MyContract.AbstractBindPhonePresenter, ModuleActivityModifyPhoneBinding> implements View.OnClickListener, MyContract.IBindPhoneView {

    private String mPhone;

    @Override
    protected ModuleActivityModifyPhoneBinding getViewBinding() {
        return ModuleActivityModifyPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public MyContract.AbstractBindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    public void init() {
        // This registration must be paired with the unregister in onDestroy. Otherwise the bus
        // keeps a reference to the finished activity.
        EventBus.getDefault().register(this);
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlPageTitle.tvTitle.setText("手机号");
        mBinding.tvModifyPhoneNext.setOnClickListener(this);
        mPhone = getIntent().getStringExtra("phone");
        mBinding.tvCurrentPhone.setText(maskPhoneNumber(mPhone));
    }

    @Override
    public void onClick(View v) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_modify_phone_next:
                if (TextUtils.isEmpty(mBinding.etPsw.getText().toString())) {
                    showToast("请输入密码");
                    return;
                }
                // The phone sent is the one from the extras, not anything typed here. The password
                // is sent untrimmed.
                getPresenter().onCheckPhoneAndPsw(mPhone, mBinding.etPsw.getText().toString(), true);
                break;
        }
    }

    /**
     * Keeps the first three digits and the characters at positions 7 to 10 and masks the middle
     * four: 12345678901 becomes 123****8901. Input of 10 characters or fewer yields an empty
     * string, and only the first 11 characters are ever used.
     */
    private String maskPhoneNumber(String val) {
        StringBuffer newStr = new StringBuffer();
        if (val.length() > 10) {
            newStr.append(val.substring(0, 3));
            String substring = val.substring(3, 7);
            // Replacing the substring with itself as the target always yields ****, whatever the
            // four digits are.
            newStr.append(substring.replace(substring, "****"));
            newStr.append(val.substring(7, 11));
            return newStr.toString();
        }
        return "";
    }

    @Override
    public MyContract.IBindPhoneView createView() {
        return this;
    }

    @Override
    public void onGetCodeSuccess() {

    }

    @Override
    public void onBindPhoneSuccess() {

    }

    @Override
    public void onCheckPhoneAndPswSuccess() {
        startActivity(new Intent(this,BindPhoneActivity.class).putExtra("phone",mPhone));
    }

    /**
     * EventBus delivers to methods named onEventMainThread on the main thread, so finish runs on
     * the UI thread whichever thread posted the event.
     */
    public void onEventMainThread(BindPhoneEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
