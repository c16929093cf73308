/*
 * Lets the user sign in with a password, with an SMS code, or through WeChat authorization, and
 * opens the main screen once the server returns a token. init registers this screen on EventBus,
 * wires every control through setListener, and prepares the get-code countdown. Clicks are handled
 * in onClick, which builds requests for the presenter. The presenter answers through
 * onLoginSuccess or onWxLoginSuccess. mLoginType decides how the second input field is read, and
 * mIsagree must be true before either login path runs. The EventBus registration made in init is
 * released in onDestroy.
 */
package com.lorlanex.app.yunqi.login.activity;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.databinding.ModuleActivityLoginBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.event.WxLoginEvent;
import com.lorlanex.app.yunqi.framework.util.AgreeSpanClickUtil;
import com.lorlanex.app.yunqi.framework.util.CountDownUtil;
import com.lorlanex.app.yunqi.framework.util.MobileUtil;
import com.lorlanex.app.yunqi.framework.util.SpUtils;
import com.lorlanex.app.yunqi.login.bean.LoginBean;
import com.lorlanex.app.yunqi.login.bean.RequestLogin;
import com.lorlanex.app.yunqi.login.contract.LoginContract;
import com.lorlanex.app.yunqi.login.presenter.LoginPresenter;
import com.lorlanex.app.yunqi.main.activity.MainActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity<LoginContract.View, LoginContract.Presenter, ModuleActivityLoginBinding>
        implements View.OnClickListener, LoginContract.View {

    /**
     * Besides choosing the request shape at login, this also makes the show/hide password toggle
     * do nothing while it is 2.
     */
    private int mLoginType = 1;//1：密码登录，2：验证码登录
    /**
     * Show/hide state of the password field: 1 goes with the icon_close_psw icon, 2 with
     * icon_view_psw. It only changes in password mode and is left as is when the login type
     * switches.
     */
    private int mSwitchPsw = 1;
    /**
     * Created in init and bound to the get-code view. It is started from the get-code click and
     * reset when the user switches back to password login.
     */
    private CountDownUtil mCountDownUtil;
    /**
     * Seeded from the stored "is_agree" flag in init and flipped by the protocol row. This screen
     * never writes it back to storage.
     */
    private boolean mIsagree;

    @Override
    protected ModuleActivityLoginBinding getViewBinding() {
        return ModuleActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public LoginContract.Presenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public LoginContract.View createView() {
        return this;
    }

    @Override
    public void init() {
        // Without this registration onEventMainThread would never receive the WxLoginEvent that
        // ends the WeChat flow.
        EventBus.getDefault().register(this);
        setListener();
        mCountDownUtil = new CountDownUtil(mBinding.tvGetCode);
        // The code request is sent from this success callback rather than from the click itself.
        // It carries the typed phone, an empty smscode and smsmode "2".
        mCountDownUtil.setOnSendSuccessListener(new CountDownUtil.OnSendSuccessListener() {
            @Override
            public void sendSuccess() {
                JSONObject dataJson = new JSONObject();
                try {
                    dataJson.put("mobile", mBinding.etPhone.getText().toString());
                    dataJson.put("smscode", "");
                    dataJson.put("smsmode", "2");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A JSONException is only printed, so the request still goes out with whatever
                // fields were already put.
                getPresenter().onGetCode(dataJson.toString(), true);
            }
        });
        // The default is false, so without a stored flag the agreement starts unaccepted.
        if (SpUtils.getBoolean("is_agree", false)) {
            mBinding.ivAgree.setImageResource(R.drawable.icon_agree);
            mIsagree = true;
        }
        // The permission callback is empty, so login proceeds the same whether or not the
        // permission is granted.
        RxPermissions rxPrmissions = new RxPermissions(this);
        rxPrmissions.request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_psw://清空密码
                mBinding.etPsw.setText("");
                break;
            case R.id.iv_clear_phone://清空手机号
                mBinding.etPhone.setText("");
                break;
            case R.id.tv_forget_psw://忘记密码
                startActivity(new Intent(this, VerifyPhoneActivity.class));
                break;
            case R.id.tv_get_code://获取验证码
                // Starts a 60-second countdown (60 * 1000 = 60,000 ms) on the get-code view,
                // passing two colour resources.
                mCountDownUtil.setCountDownMillis(60 * 1000L)
                        .setCountDownColor(R.color.module_login_getcode_color, R.color.comm_hint_color)
                        .start();
                break;
            case R.id.tv_others_login://其他方式登录
                // WeChat login is blocked, with a toast, until the agreement is accepted.
                if (!mIsagree) {
                    showToast("请查看并同意我们的协议");
                    return;
                }
                toAuthorization();
                break;
            case R.id.tv_login_type://切换登录方式
                // Going from password mode to code mode shows the get-code button, hides the eye
                // and clear icons and swaps the hint. The reverse branch restores them and resets
                // the countdown so a running timer does not carry into password mode.
                if (mLoginType == 1) {
                    mBinding.etPsw.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mBinding.tvGetCode.setVisibility(View.VISIBLE);
                    mBinding.ivSwitchPsw.setVisibility(View.GONE);
                    mBinding.tvLoginType.setText(R.string.module_login_psw_login);
                    mBinding.etPsw.setHint(getString(R.string.module_login_code_hint));
                    mLoginType = 2;
                    mBinding.ivClearPsw.setVisibility(View.GONE);
                } else {
                    mBinding.etPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mBinding.tvGetCode.setVisibility(View.GONE);
                    mBinding.ivSwitchPsw.setVisibility(View.VISIBLE);
                    mLoginType = 1;
                    mBinding.etPsw.setHint(getString(R.string.module_login_psw_hint));
                    mBinding.tvLoginType.setText(R.string.module_login_code_login);
                    mBinding.ivClearPsw.setVisibility(View.VISIBLE);
                    if (mCountDownUtil != null) {
                        mCountDownUtil.reset();
                    }
                }
                break;
            case R.id.iv_switch_psw://切换密码可见或不可见
                // Visibility toggling only applies to password login.
                if (mLoginType == 2) {
                    return;
                }
                // State 1 sets the variation flag alone and clears the field's compound drawables
                // before moving to 2. State 2 restores the text-class password type and moves back
                // to 1.
                if (mSwitchPsw == 1) {
                    mBinding.etPsw.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mBinding.etPsw.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    mBinding.ivSwitchPsw.setImageResource(R.drawable.icon_view_psw);
                    mSwitchPsw = 2;
                } else {
                    mBinding.etPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mBinding.ivSwitchPsw.setImageResource(R.drawable.icon_close_psw);
                    mSwitchPsw = 1;
                }
                break;
            case R.id.tv_login://登录
                if (!mIsagree) {
                    showToast("请查看并同意我们的协议");
                    return;
                }
                // The first field accepts either a mobile number or an account name. Which one it
                // is gets decided below.
                String phone = mBinding.etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码或账号");
                    return;
                }
                String psw = mBinding.etPsw.getText().toString();
                if (TextUtils.isEmpty(psw)) {
                    if (mLoginType == 1) {
                        showToast("请输入密码");
                    } else {
                        showToast("请输入验证码");
                    }
                    return;
                }
                // The RequestLogin slot depends on mode and input. A mobile number plus password
                // goes into the first slot with the password third. A non-mobile entry such as
                // "alice" gives RequestLogin("", "", psw, "alice", ""). In code mode the phone
                // goes first and the code fifth.
                if (mLoginType == 1) {
                    if (MobileUtil.isMobileNO(phone)) {
                        getPresenter().onLogin(new RequestLogin(phone, "", psw, "", ""), true);
                    } else {
                        getPresenter().onLogin(new RequestLogin("", "", psw, phone, ""), true);
                    }
                } else {
                    getPresenter().onLogin(new RequestLogin(phone, "", "", "", psw), true);
                }
                break;
            case R.id.ll_text_protocol://同意协议
                // Only the icon and the in-memory flag change here.
                if (mIsagree) {
                    mBinding.ivAgree.setImageResource(R.drawable.icon_unagree);
                } else {
                    mBinding.ivAgree.setImageResource(R.drawable.icon_agree);
                }
                mIsagree = !mIsagree;
                break;
        }
    }


    /**
     * Sends a WeChat SendAuth request with the snsapi_userinfo scope through the application-wide
     * mWxApi. The reply reaches this screen as a WxLoginEvent.
     */
    public void toAuthorization() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        YqApplication.getContext().mWxApi.sendReq(req);
    }


    /**
     * Routes every clickable view to onClick. The watchers and focus listeners below show a clear
     * icon only while its field holds text, and hide it when the field loses focus.
     */
    private void setListener() {
        mBinding.ivClearPhone.setOnClickListener(this);
        mBinding.ivClearPsw.setOnClickListener(this);
        mBinding.tvGetCode.setOnClickListener(this);
        mBinding.tvLoginType.setOnClickListener(this);
        mBinding.tvOthersLogin.setOnClickListener(this);
        mBinding.tvLogin.setOnClickListener(this);
        mBinding.tvForgetPsw.setOnClickListener(this);
        mBinding.ivSwitchPsw.setOnClickListener(this);
        mBinding.llTextProtocol.setOnClickListener(this);
        AgreeSpanClickUtil.setClickTextViews(this, getResources().getString(R.string.module_login_bottom_text),
                mBinding.tvTextProtocol, 1);
        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field directly rather than s; both hold the same text after the
                // change.
                if (!TextUtils.isEmpty(mBinding.etPhone.getText().toString())) {
                    mBinding.ivClearPhone.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivClearPhone.setVisibility(View.GONE);
                }
            }
        });
        mBinding.etPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mBinding.etPsw.getText().toString())) {
                    mBinding.ivClearPsw.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivClearPsw.setVisibility(View.GONE);
                }
            }
        });

        // Focus is checked as well as text, so leaving the field hides the clear icon even when it
        // is not empty.
        mBinding.etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(mBinding.etPhone.getText().toString())) {
                        mBinding.ivClearPhone.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivClearPhone.setVisibility(View.GONE);
                    }
                } else {
                    mBinding.ivClearPhone.setVisibility(View.GONE);
                }

            }
        });
        mBinding.etPsw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(mBinding.etPsw.getText().toString())) {
                        mBinding.ivClearPsw.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivClearPsw.setVisibility(View.GONE);
                    }
                } else {
                    mBinding.ivClearPsw.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void onLoginSuccess(LoginBean data) {
        // Only a non-null result with a non-empty token counts as logged in. Otherwise the screen
        // stays open and nothing is shown.
        if (data != null && !TextUtils.isEmpty(data.getToken())) {
            YqApplication.getContext().setUserInfo(data);
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the login screen, so pressing back from the main screen does not
            // return here.
            finish();
        }

    }

    /**
     * 微信授权返回后进行登录
     */
    public void onEventMainThread(WxLoginEvent event) {
        // Builds the WeChat login payload from the event's openid and name, with source "1". A
        // JSONException is only printed, as in the code request.
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("openId", event.openid);
            dataJson.put("source", "1");
            dataJson.put("thirdName", event.name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getPresenter().onWxLogin(dataJson.toString(), true);
    }

    @Override
    public void onWxLoginSuccess(LoginBean bean) {
        // Uses the same token rule as password login before storing the user and opening the main
        // screen.
        if (bean != null && !TextUtils.isEmpty(bean.getToken())) {
            YqApplication.getContext().setUserInfo(bean);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onGetCodeSuccess() {
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown so no further WxLoginEvent is delivered to a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
