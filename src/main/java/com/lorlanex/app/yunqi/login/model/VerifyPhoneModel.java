/*
 * Issues the two phone-verification requests, one asking for a code and one checking it. Each
 * passes its service call to the inherited subscribe together with the listener, transformer and
 * dialog flag.
 */
package com.lorlanex.app.yunqi.login.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 验证手机号: both requests send the caller's JSON string unchanged.
 */
public class VerifyPhoneModel<T> extends BaseModel {

    /**
     * Nothing in requestJson is checked here; its content is whatever the presenter was given.
     */
    public void onGetCode(Context context, String requestJson, boolean isDialog,
                          ObservableTransformer<T, T> transformer,
                          ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetCode(requestJson), observerListener,
                transformer, isDialog);
    }

    /**
     * Same shape as onGetCode; only the service call it subscribes to differs.
     */
    public void onVerifyCode(Context context, String requestJson, boolean isDialog,
                             ObservableTransformer<T, T> transformer,
                             ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onVerifyCode(requestJson), observerListener,
                transformer, isDialog);
    }
}
