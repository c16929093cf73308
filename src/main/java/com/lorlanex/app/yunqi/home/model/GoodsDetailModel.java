/*
 * Backs the goods detail view with two calls: the detail of an item by its id, and the integral
 * balance, which takes no arguments. Each passes its observable to BaseModel.subscribe with the
 * caller's listener and transformer.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class GoodsDetailModel<T> extends BaseModel {

    public void onGetGoodsDetail(Context context, String id, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetGoodsDetail(id), listener, transformer, isShowDialog);
    }

    public void onGetIntegralBalance(Context context, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetIntegralBalance(), listener, transformer, isShowDialog);
    }
}
