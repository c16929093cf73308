/*
 * Serves competition rankings with two calls keyed by competition id: a paged ranking list, and a
 * single rank fetched through onGeCompeteRankByUid. Each call's observable is handed to
 * BaseModel.subscribe with the caller's listener and transformer.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 竞赛排行
 */
public class CompeteRankListModel<T> extends BaseModel {

    public void onGetCompeteRankList(Context context, int pageNo, int pageSize, String competeId, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGeCompeteRankList(pageNo, pageSize, competeId), listener, transformer, isShowDialog);
    }

    /**
     * Passes no user id; only the competition id goes to the API call.
     */
    public void onGetCompeteRankByUid(Context context, String competeId, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGeCompeteRankByUid(competeId), listener, transformer, isShowDialog);
    }
}
