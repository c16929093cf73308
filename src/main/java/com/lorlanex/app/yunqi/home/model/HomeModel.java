package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * Holds no state. Every method forwards one API observable to BaseModel.subscribe with the
 * listener, the transformer and isServerError unchanged.
 */
public class HomeModel<T> extends BaseModel {
    public void onGetHomeNavigation(Context mContext, boolean isServerError
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onGetHomeNavigation(), observerListener
                , observableTransformer, isServerError);
    }

    public void onGetHomeBanner(Context mContext, boolean isServerError
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onGetHomeBanner(), observerListener
                , observableTransformer, isServerError);
    }

    /**
     * pageno and pagedata are both ints passed by position, so swapping them compiles.
     */
    public void onGetTaskList(Context mContext, int pageno, int pagedata, boolean isServerError
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onGetTaskList(pageno, pagedata), observerListener
                , observableTransformer, isServerError);
    }

    /**
     * This calls the same service method as NewsClassifyModel.onGetNewsList, so a change to its
     * parameters touches both.
     */
    public void onGetNewsList(Context mContext, String categoryid, int pageindex, int pagesize, boolean isServerError
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onGetNewsList(categoryid, pageindex, pagesize), observerListener
                , observableTransformer, isServerError);
    }

    /**
     * Goes to the service's onGetIntegralRankList; only the name on this side is shorter.
     */
    public void onGetRankList(Context mContext, String requestBody, boolean isServerError
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onGetIntegralRankList(requestBody), observerListener
                , observableTransformer, isServerError);
    }

    public void onGetSiteInfo(Context mContext, boolean isServerError
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onGetSiteInfo(), observerListener
                , observableTransformer, isServerError);
    }
}
