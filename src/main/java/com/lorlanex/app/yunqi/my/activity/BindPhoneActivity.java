/*
 * Lets the user bind a phone number, or replace an existing one when the launching intent carries
 * a "phone" extra. Tapping get-code checks the number and starts CountDownUtil on that button, but
 * the SMS request itself is sent from the OnSendSuccessListener callback set up in init, so that
 * callback has to be set before start is called. Saving checks the code, builds a JSON body and
 * passes it to the presenter. On success the new number is posted as a BindPhoneEvent over
 * EventBus and the screen closes.
 */
package com.lorlanex.app.yunqi.my.activity;

import android.text.TextUtils;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.databinding.ModuleActivityBindPhoneBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.event.BindPhoneEvent;
import com.lorlanex.app.yunqi.framework.util.CountDownUtil;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.presenter.BindPhonePresenter;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneActivity extends BaseActivity<MyContract.IBindPhoneView,
        MyContract.AbstractBindPhonePresenter, ModuleActivityBindPhoneBinding>
        implements View.OnClickListener, MyContract.IBindPhoneView {

    private CountDownUtil mCountDownUtil;
    //旧手机号，如果有则表示换绑，否则是绑定
    private String mPhone;

    @Override
    protected ModuleActivityBindPhoneBinding getViewBinding() {
        return ModuleActivityBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public MyContract.AbstractBindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    public void init() {
        // getStringExtra gives null when there is no "phone" extra; later checks use
        // TextUtils.isEmpty, which treats null and "" alike as a plain bind with no old number.
        mPhone = getIntent().getStringExtra("phone");
        mBinding.rlPageTitle.tvTitle.setText("手机绑定");
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.tvBindPhoneGetcode.setOnClickListener(this);
        mBinding.tvBindPhoneSave.setOnClickListener(this);
        // The countdown wraps the get-code TextView itself, so the timer runs on that button.
        mCountDownUtil = new CountDownUtil(mBinding.tvBindPhoneGetcode);
        mCountDownUtil.setOnSendSuccessListener(new CountDownUtil.OnSendSuccessListener() {
            @Override
            public void sendSuccess() {
                // The number is read from the input again when the callback runs, not kept from
                // the moment the button was tapped.
                Map<String, Object> params = new HashMap<>();
                params.put("mobile", mBinding.etBindPhone.getText().toString());//手机号
                params.put("smscode", "");
                params.put("smsmode", "2");
                String json = JsonUtil.getJsonStr(params);
                getPresenter().onGetCode(json, true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_bind_phone_getcode:
                String phoneStr = mBinding.etBindPhone.getText().toString();
                // Only an exact length of 11 passes; for example "1380013800" (10 characters)
                // shows the toast and no countdown starts.
                if (!TextUtils.isEmpty(phoneStr) && phoneStr.length() == 11) {
                    // 60 * 1000 = 60000 ms, a 60-second countdown; both colour arguments use the
                    // same resource.
                    mCountDownUtil.setCountDownMillis(60 * 1000)
                            .setCountDownColor(
                                    R.color.module_home_integral_color,
                                    R.color.module_home_integral_color)
                            .start();
                } else {
                    showToast("请输入正确的手机号码");
                }
                break;
            case R.id.tv_bind_phone_save:
                // The code must be exactly 6 characters; an empty or 5-character entry stops here
                // before any request is built.
                if (TextUtils.isEmpty(mBinding.etBindCode.getText().toString()) ||
                        mBinding.etBindCode.getText().toString().length() != 6) {
                    showToast("请输入正确的验证码");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                //newMobile	是	string	新手机号
                //oldMobile	否	string	旧手机号
                //uid	是	string	uid
                //verifyCode	是	string	验证码
                params.put("newMobile", mBinding.etBindPhone.getText().toString());
                //手机换绑，即传存在换绑的情况下才有此传参
                if (!TextUtils.isEmpty(mPhone))
                    params.put("oldMobile", mPhone);
                params.put("uid", YqApplication.getContext().getUid());
                params.put("verifyCode", mBinding.etBindCode.getText().toString());
                String json = JsonUtil.getJsonStr(params);
                getPresenter().onBindPhone(json, true);
                break;
        }
    }

    @Override
    public void onGetCodeSuccess() {
    }


    @Override
    public void onCheckPhoneAndPswSuccess() {
    }

    @Override
    public void onBindPhoneSuccess() {
        showToast("修改成功");
        //传递当前绑定的手机号
        EventBus.getDefault().post(new BindPhoneEvent(mBinding.etBindPhone.getText().toString()));
        finish();
    }

    @Override
    public MyContract.IBindPhoneView createView() {
        return this;
    }
}
