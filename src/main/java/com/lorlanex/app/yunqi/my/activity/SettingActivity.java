/*
 * Settings screen for changing the phone number, binding WeChat, changing the password, sending
 * feedback and logging out. init registers with EventBus and loads the user info. Until that info
 * arrives, mBean is null and the phone and WeChat taps do nothing. WeChat binding takes two steps:
 * toAuthorization sends an auth request through the app's WeChat API, and the result comes back as
 * a WxLoginEvent that is turned into a bind call. Bind, unbind and logout results arrive as
 * presenter callbacks. Bind and unbind reload the user info to refresh the labels, while logout
 * clears the stored user and posts MainEvent.
 */
package com.lorlanex.app.yunqi.my.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lorlanex.app.yunqi.R;
import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.databinding.ModuleActivitySettingBinding;
import com.lorlanex.app.yunqi.framework.base.BaseActivity;
import com.lorlanex.app.yunqi.framework.comm.DialogHint;
import com.lorlanex.app.yunqi.framework.event.BindPhoneEvent;
import com.lorlanex.app.yunqi.framework.event.MainEvent;
import com.lorlanex.app.yunqi.framework.event.WxLoginEvent;
import com.lorlanex.app.yunqi.framework.util.ClickUtil;
import com.lorlanex.app.yunqi.framework.util.JsonUtil;
import com.lorlanex.app.yunqi.framework.util.TextUtil;
import com.lorlanex.app.yunqi.my.bean.UserInfoBean;
import com.lorlanex.app.yunqi.my.contract.SettingContract;
import com.lorlanex.app.yunqi.my.presenter.SettingPresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：设置页面
 */
public class SettingActivity extends BaseActivity<SettingContract.View, SettingContract.Presenter, ModuleActivitySettingBinding> implements View.OnClickListener, SettingContract.View {

    /**
     * Latest user info from the presenter. It is null until onGetUserInfoSuccess runs and is
     * replaced after each bind or unbind.
     */
    private UserInfoBean mBean;

    @Override
    protected ModuleActivitySettingBinding getViewBinding() {
        return ModuleActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public SettingContract.Presenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void init() {
        // Must be paired with the unregister in onDestroy. The onEventMainThread methods below
        // receive events only while the activity is registered.
        EventBus.getDefault().register(this);
        mBinding.rlPageTitle.tvLeft.setOnClickListener(this);
        mBinding.rlPageTitle.tvTitle.setText("设置");
        mBinding.tvModifyPhone.setOnClickListener(this);
        mBinding.tvBindWx.setOnClickListener(this);
        mBinding.tvModifyPsw.setOnClickListener(this);
        mBinding.tvFeedback.setOnClickListener(this);
        mBinding.tvLogout.setOnClickListener(this);
        // The phone and WeChat labels and mBean are filled in onGetUserInfoSuccess.
        getPresenter().onGetUserInfo(true);
        TextUtil.setTextMedium(mBinding.tvBindWxTitle);
        TextUtil.setTextMedium(mBinding.tvModifyPhoneTitle);
        TextUtil.setTextMedium(mBinding.tvModifyPsw);
        TextUtil.setTextMedium(mBinding.tvFeedback);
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
            case R.id.tv_modify_phone:
                // Ignores the tap until the user info has loaded.
                if (mBean == null) {
                    break;
                }
                // An empty mobile means no phone is bound yet, so the bind screen opens. Otherwise
                // the current number is passed to the change screen as the "phone" extra.
                if (TextUtils.isEmpty(mBean.getMobile())) {
                    startActivity(new Intent(this, BindPhoneActivity.class));
                } else {
                    startActivity(new Intent(this, ModifyPhoneActivity.class).putExtra("phone", mBean.getMobile()));
                }
                break;
            case R.id.tv_modify_psw:
                startActivity(new Intent(this, ModifyPswActivity.class));
                break;
            case R.id.tv_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.tv_logout:
                //退出登录的弹框
                DialogHint.Builder loutdialog = new DialogHint.Builder(this);
                loutdialog.setMessage("确定退出登陆吗");
                loutdialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                loutdialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The presenter performs the logout. Local state is cleared only in
                        // onLogoutSuccess.
                        getPresenter().onLogout(true);
                    }
                });
                loutdialog.create().show();
                break;
            case R.id.tv_bind_wx:
                if (mBean == null) {
                    break;
                }
                // An empty thirdName means no WeChat account is bound, so authorization starts.
                // Otherwise the user confirms before the account is unbound.
                if (TextUtils.isEmpty(mBean.getThirdName())) {
                    toAuthorization();
                } else {
                    DialogHint.Builder dialog = new DialogHint.Builder(this);
                    dialog.setMessage("确认取消微信 " + mBean.getThirdName() + " 绑定?");
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //取消绑定
                            getPresenter().onUnbindWx(true);
                        }
                    });
                    dialog.create().show();

                }
                break;
        }
    }


    public void toAuthorization() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // The answer does not return here. It arrives later as a WxLoginEvent, handled below.
        YqApplication.getContext().mWxApi.sendReq(req);
    }

    /**
     * EventBus calls this on the main thread for each posted WxLoginEvent. It builds the bind
     * request from the event's openid and name, with source "1".
     */
    public void onEventMainThread(WxLoginEvent event) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("openId", event.openid);
        parms.put("source", "1");
        parms.put("thirdName", event.name);
        String jsonStr = JsonUtil.getJsonStr(parms);
        getPresenter().onBindWx(jsonStr, true);
    }

    /**
     * onLogoutSuccess posts MainEvent while this activity is still registered, so this handler
     * also runs after this screen's own logout. Any other poster of MainEvent closes the screen
     * too.
     */
    public void onEventMainThread(MainEvent event) {
        finish();
    }

    /**
     * Only the label changes. mBean keeps its previous mobile until the user info is loaded again.
     */
    public void onEventMainThread(BindPhoneEvent event) {
        mBinding.tvModifyPhone.setText(event.phone);
    }


    @Override
    public void onBindWxSuccess() {
        showToast("绑定成功");
        // Reloading the user info updates both mBean and the WeChat label, so the next tap takes
        // the matching bind or unbind path.
        getPresenter().onGetUserInfo(true);
    }

    @Override
    public void onUnbindWxSuccess() {
        showToast("解绑成功");
        getPresenter().onGetUserInfo(true);
    }

    @Override
    public void onLogoutSuccess() {
        // The stored app-wide user is cleared before MainEvent is posted.
        YqApplication.getContext().setUserInfo(null);
        EventBus.getDefault().post(new MainEvent());
        finish();
    }

    @Override
    public void onGetUserInfoSuccess(UserInfoBean bean) {
        mBean = bean;
        // An empty mobile shows a blank label, and an empty thirdName shows the unbound text.
        mBinding.tvModifyPhone.setText(TextUtils.isEmpty(mBean.getMobile()) ? "" : mBean.getMobile());
        mBinding.tvBindWx.setText(TextUtils.isEmpty(mBean.getThirdName()) ? "未绑定" : mBean.getThirdName());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the default EventBus would keep a reference to the destroyed activity and
        // keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public SettingContract.View createView() {
        return this;
    }
}
