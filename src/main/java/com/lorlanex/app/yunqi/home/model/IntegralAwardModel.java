/*
 * Loads two pieces of content for the integral screens, the award explanation and the use
 * handbook. Neither call takes an argument, and each sends the API service's observable to
 * BaseModel.subscribe.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 积分奖励说明、使用手册
 */
public class IntegralAwardModel<T> extends BaseModel {

    public void onGetIntegralAwardShow(Context context, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetIntegralAwardShow(), listener, transformer, isShowDialog);
    }

    /**
     * Has the same shape as onGetIntegralAwardShow and differs only in the API method it calls.
     */
    public void onGetUseHandbook(Context context, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetUseHandbook(), listener, transformer, isShowDialog);
    }
}
