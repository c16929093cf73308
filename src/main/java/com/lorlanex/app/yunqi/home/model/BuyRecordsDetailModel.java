/*
 * Has two order calls of the same shape: one loads the detail of a purchase by its order id, and
 * the other resets the redpack send for an order number. Each hands the API service's observable
 * to BaseModel.subscribe with the caller's listener and transformer.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class BuyRecordsDetailModel<T> extends BaseModel {

    public void onGetBuyRecordsDetail(Context context, String orderId, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetBuyRecordsDetail(orderId), listener, transformer, isShowDialog);
    }

    public void onResetSendRedpack(Context context, String orderNum, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onResetSendRedpack(orderNum), listener, transformer, isShowDialog);
    }
}
