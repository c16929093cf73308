/*
 * Wraps four settings requests: WeChat binding, unbinding, logout and user info lookup. Each is
 * one API call passed to the inherited subscribe with the caller's listener, lifecycle transformer
 * and dialog flag. The model holds no state, so the calls are independent and may be made in any
 * order. Outcomes arrive only through each call's listener.
 */
package com.lorlanex.app.yunqi.my.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 描述：设置
 */
public class SettingModel<T> extends BaseModel {

    /**
     * requestStr is forwarded unchanged to the API service's bind call.
     */
    public void onBindWx(Context tContext, String requestStr, boolean isShowDialog,
                         ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(tContext, Api.getApiService().onBindWx(requestStr), observerListener, transformer, isShowDialog);
    }

    public void onUnbindWx(Context tContext, boolean isShowDialog, ObservableTransformer<T, T> transformer,
                           ObserverResponseListener observerListener) {
        subscribe(tContext, Api.getApiService().onUnbindWx(), observerListener, transformer, isShowDialog);
    }

    public void onLogout(Context tContext, boolean isShowDialog, ObservableTransformer<T, T> transformer,
                         ObserverResponseListener observerListener) {
        subscribe(tContext, Api.getApiService().onLogout(), observerListener, transformer, isShowDialog);
    }

    public void onGetUserInfo(Context tContext, boolean isShowDialog, ObservableTransformer<T, T> transformer,
                              ObserverResponseListener observerListener) {
        subscribe(tContext, Api.getApiService().onGetUserInfo(), observerListener, transformer, isShowDialog);
    }
}
