/*
 * Connects the phone-binding view to BindPhoneModel for three requests: sending a binding,
 * checking a phone number and password, and asking for an SMS code. Each method starts the model
 * call with the view's bindLifecycle() transformer and reports success through its own view
 * callback and failure through the shared onError.
 */
package com.lorlanex.app.yunqi.my.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.model.BindPhoneModel;

/**
 * 绑定手机号Presenter
 */
public class BindPhonePresenter extends MyContract.AbstractBindPhonePresenter {

    private Context mContext;
    private BindPhoneModel mModel;

    public BindPhonePresenter(Context context) {
        mContext = context;
        mModel = new BindPhoneModel();
    }

    //去绑定
    @Override
    public void onBindPhone(String json, boolean isDialog) {
        // getView() is called here without a null check, so this must only run while a view is
        // attached, or it throws NullPointerException.
        mModel.onBindPhone(mContext, json, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                // The view is checked again because the response arrives later and getView() may
                // by then return null; the reply is then dropped.
                if (getView() != null) {
                    getView().onBindPhoneSuccess();
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView() != null) {
                    // All three requests report failure through this same onError, so the view
                    // gets only the message and code to tell them apart.
                    getView().onError(errorMsg, errorCode);
                }
            }
        });
    }

    //验证手机号密码
    @Override
    public void onCheckPhoneAndPsw(String mobile, String pwd, boolean isDialog) {
        // mobile and pwd go to the model as separate strings, unlike the JSON payloads of the
        // other two calls.
        mModel.onCheckPhoneAndPsw(mContext, mobile, pwd, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onCheckPhoneAndPswSuccess();
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView() != null) {
                    getView().onError(errorMsg, errorCode);
                }
            }
        });
    }

    //获取短信验证码
    @Override
    public void onGetCode(String json, boolean isDialog) {
        mModel.onGetCode(mContext, json, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onGetCodeSuccess();
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView() != null) {
                    getView().onError(errorMsg, errorCode);
                }
            }
        });
    }
}
