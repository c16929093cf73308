/*
 * Verifies a phone number by SMS code before a password reset. Tapping get-code starts a 60-second
 * countdown on that button, and the code request itself is sent from the CountDownUtil
 * send-success callback set up in init. Tapping next checks the agreement toggle, the phone and
 * the code, then calls onVerifyCode. On success the presenter calls onVerifyCodeSuccess, which
 * passes phone and code on to ResetPswActivity and closes this screen.
 */
package com.lorlanex.app.yunqi.login.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.databinding.ModuleActivityVerifyPhoneBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.util.AgreeSpanClickUtil;
import com.lorlanex.app.yunqi.framework.util.CountDownUtil;
import com.lorlanex.app.yunqi.login.contract.VerifyContract;
import com.lorlanex.app.yunqi.login.presenter.VerifyPhonePresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyPhoneActivity extends BaseActivity<VerifyContract.View, VerifyContract.Presenter, ModuleActivityVerifyPhoneBinding> implements View.OnClickListener, VerifyContract.View {

    /**
     * Built in init around the get-code TextView; onClick relies on it already being set.
     */
    private CountDownUtil mCountDownUtil;
    /**
     * Agreement checkbox state, false until the protocol row is tapped; next is refused while it
     * is false.
     */
    private boolean mIsagree;

    @Override
    protected ModuleActivityVerifyPhoneBinding getViewBinding() {
        return ModuleActivityVerifyPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public VerifyContract.Presenter createPresenter() {
        return new VerifyPhonePresenter(this);
    }

    @Override
    public VerifyContract.View createView() {
        return this;
    }

    @Override
    public void init() {
        this.mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        this.mBinding.verifyTvGetcode.setOnClickListener(this);
        this.mBinding.verifyTvNext.setOnClickListener(this);
        this.mBinding.llTextProtocol.setOnClickListener(this);
        // Turns the bottom agreement string into clickable spans inside tvTextProtocol.
        AgreeSpanClickUtil.setClickTextViews(this, getResources().getString(R.string.module_login_bottom_text), mBinding.tvTextProtocol, 2);
        mCountDownUtil = new CountDownUtil(mBinding.verifyTvGetcode);
        mCountDownUtil.setOnSendSuccessListener(new CountDownUtil.OnSendSuccessListener() {
            @Override
            public void sendSuccess() {
                // A code request sends an empty smscode with the same mobile and smsmode as the
                // later verify request, and the phone is read from the field again when the
                // callback fires.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("mobile", mBinding.verifyEtPhone.getText().toString());
                    jsonObject.put("smscode", "");
                    jsonObject.put("smsmode", "2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getPresenter().onGetCode(jsonObject.toString(), true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.verify_tv_getcode:
                String phone = mBinding.verifyEtPhone.getText().toString();
                // Only the length is checked: any 11 characters pass, digits or not, while 10 or
                // 12 characters are rejected with a toast before the countdown starts.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    showToast("请输入正确格式的手机号码");
                    return;
                }
                // 60000 ms gives a 60-second countdown; the two color resources are handed to
                // CountDownUtil for the button text.
                mCountDownUtil.setCountDownMillis(60000)//验证码倒计时
                        .setCountDownColor(R.color.module_login_getcode_color, R.color.comm_hint_color)//字体颜色
                        .start();
                break;
            case R.id.verify_tv_next:
                // Checks run in the order agreement, phone, code, and the first one that fails
                // shows its toast and returns without a request; the code must be exactly 6
                // characters.
                if (!mIsagree) {
                    showToast("请查看并同意我们的协议");
                    return;
                }
                String phone1 = mBinding.verifyEtPhone.getText().toString();
                if (TextUtils.isEmpty(phone1) || phone1.length() != 11) {
                    showToast("请输入正确格式的手机号码");
                    return;
                }
                String vercode = mBinding.verifyEtCode.getText().toString();
                if (TextUtils.isEmpty(vercode) || vercode.length() != 6) {
                    showToast("请输入正确格式的验证码");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("mobile", phone1);
                    jsonObject.put("smscode", vercode);
                    jsonObject.put("smsmode", "2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getPresenter().onVerifyCode(jsonObject.toString(), true);
                break;
            case R.id.ll_text_protocol:
                // The icon is chosen from the old value before the flag flips, so a tap on an
                // unchecked row shows icon_agree and leaves mIsagree true.
                if (mIsagree) {
                    mBinding.ivAgree.setImageResource(R.drawable.icon_unagree);
                } else {
                    mBinding.ivAgree.setImageResource(R.drawable.icon_agree);
                }
                mIsagree = !mIsagree;
                break;
        }
    }

    @Override
    public void onGetCodeSuccess() {

    }

    @Override
    public void onVerifyCodeSuccess() {
        // Phone and code are read from the input fields at callback time and passed as the "phone"
        // and "code" extras; finish removes this screen from the back stack.
        Intent intent = new Intent(this, ResetPswActivity.class);
        intent.putExtra("phone", mBinding.verifyEtPhone.getText().toString());
        intent.putExtra("code", mBinding.verifyEtCode.getText().toString());
        startActivity(intent);
        finish();
    }
}
