/*
 * Backs the study centre with two independent requests on the shared API service, the summary
 * statistics and a paged playtime list, each handed to the inherited subscribe.
 */
package com.lorlanex.app.yunqi.my.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 学习中心
 */
public class StudyCenterModel<T> extends BaseModel {

    public void onGetStudyCenterStatistics(Context context, boolean isDialogShow,
                                           ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetStudyCenterStatistics(), observerListener, transformer, isDialogShow);
    }

    /**
     * pageNo and pageSize reach the service unchanged; which number the first page takes is
     * decided by the service, not here.
     */
    public void onGetStudyCenterPlaytimeList(Context context, int pageNo, int pageSize, boolean isDialogShow,
                                             ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetStudyCenterPlaytimeList(pageNo, pageSize), observerListener, transformer, isDialogShow);
    }
}
