/*
 * Loads the store data: the integral balance, which takes no arguments, and the goods list, whose
 * filter is a JSON string built by the caller. Both calls go to BaseModel.subscribe with the
 * caller's listener, transformer and dialog flag.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class StoreModel<T> extends BaseModel {

    public void onGetIntegralBalance(Context context, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetIntegralBalance(), listener, transformer, isShowDialog);
    }

    public void onGetGoodsList(Context context, String json, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetGoodsList(json), listener, transformer, isShowDialog);
    }
}
