/*
 * Hands three account requests (binding a phone, checking a mobile and password pair, asking for a
 * code) from the shared API service to the inherited subscribe, keeping no state, so the calls can
 * come in any order.
 */
package com.lorlanex.app.yunqi.my.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 绑定手机号
 */
public class BindPhoneModel<T> extends BaseModel {

    /**
     * subscribe takes the listener before the transformer, the reverse of this method's parameter
     * order; each method here swaps them the same way.
     */
    public void onBindPhone(Context context, String json, boolean isDialogShow,
                            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onBindPhone(json), observerListener, transformer, isDialogShow);
    }

    public void onCheckPhoneAndPsw(Context context, String mobile, String password, boolean isDialogShow,
                                   ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onCheckPhoneAndPsw(mobile, password), observerListener, transformer, isDialogShow);
    }

    public void onGetCode(Context context, String json, boolean isDialogShow,
                          ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetCode(json), observerListener, transformer, isDialogShow);
    }
}
