/*
 * Backs order confirmation with two calls: onGerUserWxInfo reads the user's Wx info and takes no
 * arguments, and onBuyGoods sends a purchase request for the given goods id. Both hand their
 * observable to BaseModel.subscribe.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class ConfirmOrderModel<T> extends BaseModel {

    public void onGerUserWxInfo(Context context, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGerUserWxInfo(), listener, transformer, isShowDialog);
    }

    public void onBuyGoods(Context context, String id, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onBuyGoods(id), listener, transformer, isShowDialog);
    }
}
