/*
 * Fetches the user's profile and certification details. Each is a parameterless API call handed to
 * the inherited subscribe along with the caller's listener, transformer and dialog flag.
 * onGetUserInfo issues the same API call as the settings model's method of that name.
 */
package com.lorlanex.app.yunqi.my.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 描述：个人信息
 */
public class UserInfoModel<T> extends BaseModel {

    public void onGetUserInfo(Context tContext, boolean isShowDialog, ObservableTransformer<T, T> transformer,
                              ObserverResponseListener observerListener) {
        subscribe(tContext, Api.getApiService().onGetUserInfo(), observerListener, transformer, isShowDialog);
    }

    public void onGetCertificationInfo(Context tContext, boolean isShowDialog, ObservableTransformer<T, T> transformer,
                                       ObserverResponseListener observerListener) {
        subscribe(tContext, Api.getApiService().onGetCertificationInfo(), observerListener, transformer, isShowDialog);
    }
}
