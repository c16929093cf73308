/*
 * Groups four integral calls, each taking its request as a prebuilt JSON string: the rules, the
 * detail, the sign-in log and the sign-in itself. Every method forwards the string unchanged to
 * its API method and passes the observable to BaseModel.subscribe with the caller's listener,
 * transformer and dialog flag.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 学习积分：签到、积分规则、积分明细
 */
public class IntegralModel<T> extends BaseModel {

    public void onGetIntegralRules(Context context, String json, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetIntegralRules(json), listener, transformer, isShowDialog);
    }

    public void onGetIntegralDetail(Context context, String json, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetIntegralDetail(json), listener, transformer, isShowDialog);
    }

    public void onGetSignLog(Context context, String json, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetSignLog(json), listener, transformer, isShowDialog);
    }

    /**
     * Unlike the three loads above, this call signs in. Nothing here stops a second call from
     * sending the request again.
     */
    public void onSignIn(Context context, String json, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onSignIn(json), listener, transformer, isShowDialog);
    }
}
