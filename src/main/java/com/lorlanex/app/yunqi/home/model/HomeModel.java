/*
 * Turns each home-screen request into one call on the API service and hands the resulting
 * observable to the inherited subscribe. subscribe takes the listener before the transformer,
 * while callers pass them the other way round. Api.getApiService() is called afresh on every
 * request. The class parameter T only types the transformer, so raw-typed callers such as
 * HomePresenter get no generic check on it.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * Holds no state. Every method forwards one API observable to BaseModel.subscribe with the
 * listener, the transformer and isDialog unchanged.
 */
public class HomeModel<T> extends BaseModel {
    /**
     * Takes no query parameters. Like onGetHomeBanner and onGetSiteInfo, only the context, the
     * dialog flag, the transformer and the listener vary between calls.
     */
    public void onGetHomeNavigation(Context mContext, boolean isDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onGetHomeNavigation(), observerListener
                , observableTransformer, isDialog);
    }

    public void onGetHomeBanner(Context mContext, boolean isDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onGetHomeBanner(), observerListener
                , observableTransformer, isDialog);
    }

    /**
     * pageno and pageSize are both ints passed by position, so swapping them compiles.
     */
    public void onGetTaskList(Context mContext, int pageno, int pageSize, boolean isDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onGetTaskList(pageno, pageSize), observerListener
                , observableTransformer, isDialog);
    }

    /**
     * Makes the same service call as NewsClassifyModel.onGetNewsList. categoryid comes first, then
     * pageindex and pagesize, two ints that are passed by position, so swapping them still
     * compiles.
     */
    public void onGetNewsList(Context mContext, String categoryid, int pageindex, int pagesize, boolean isDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onGetNewsList(categoryid, pageindex, pagesize), observerListener
                , observableTransformer, isDialog);
    }

    /**
     * The method is named onGetRankList, but the service method it calls is onGetIntegralRankList.
     * requestBody goes through as one string, so its content must be built by the caller.
     */
    public void onGetRankList(Context mContext, String requestBody, boolean isDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onGetIntegralRankList(requestBody), observerListener
                , observableTransformer, isDialog);
    }

    public void onGetSiteInfo(Context mContext, boolean isDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onGetSiteInfo(), observerListener
                , observableTransformer, isDialog);
    }
}
