package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class NewsDetailModel<T> extends BaseModel {
    /**
     * The id is forwarded unchanged; empty or null ids are left to the service call and
     * BaseModel.subscribe.
     */
    public void onGetNewsDetail(Context mContext, String id, boolean isServerError
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onGetNewsDetail(id), observerListener
                , observableTransformer, isServerError);
    }
}
