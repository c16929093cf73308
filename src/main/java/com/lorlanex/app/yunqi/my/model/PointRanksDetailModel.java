/*
 * Requests the learning-coin detail and the task ranking data, passing each observable from
 * Api.getApiService() to the inherited subscribe with the caller's listener, transformer and
 * dialog flag.
 */
package com.lorlanex.app.yunqi.my.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 学习币详情、任务排名Model
 */
public class PointRanksDetailModel<T> extends BaseModel {
    //学习币明细
    public void onGetPointRanksDetail(Context context, String param, boolean isDialogShow, ObservableTransformer<T, T> tObservableTransformer, ObserverResponseListener observerResponseListener) {
        // param is a single String forwarded unchanged, so any filters must already be encoded in
        // it by the caller.
        subscribe(context, Api.getApiService().onGetPointRanksDetail(param), observerResponseListener, tObservableTransformer, isDialogShow);
    }

    /**
     * The ranking is keyed by the String id and paged with start and length, all passed through
     * unchecked.
     */
    public void onGetTaskRanksDetail(Context context, String id, int start, int length, boolean isDialogShow, ObservableTransformer<T, T> tObservableTransformer, ObserverResponseListener observerResponseListener) {
        subscribe(context, Api.getApiService().onGetTaskRanksDetail(id, start, length), observerResponseListener, tObservableTransformer, isDialogShow);
    }
}
