/*
 * Loads the integral ranking list through BaseModel.subscribe with the caller's listener and
 * transformer. The query is given as a JSON string that is forwarded unchanged.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 积分排行榜
 */
public class IntegralRankModel<T> extends BaseModel {

    public void onGetIntegralRankList(Context context, String json, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetIntegralRankList(json), listener, transformer, isShowDialog);
    }
}
