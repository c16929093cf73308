/*
 * Wraps the requests of a news detail screen: loading an item, collecting it, cancelling the
 * collect, liking it, and the onNewsValid and onNewsVideoStartPlay calls. Each method builds one
 * API service observable and gives it to the inherited subscribe, moving only the listener ahead
 * of the transformer. No state is kept between calls.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class NewsDetailModel<T> extends BaseModel {
    public void onGetNewsDetail(Context mContext, String id, boolean isDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onGetNewsDetail(id), observerListener
                , observableTransformer, isDialog);
    }

    /**
     * requestJson is forwarded as a ready-made string. This method and onNewsCollectCancel take
     * the same shape of argument but go to separate service methods.
     */
    public void onNewsCollect(Context mContext, String requestJson, boolean isDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onNewsCollect(requestJson), observerListener
                , observableTransformer, isDialog);
    }

    public void onNewsCollectCancel(Context mContext, String requestJson, boolean isDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onNewsCollectCancel(requestJson), observerListener
                , observableTransformer, isDialog);
    }

    /**
     * id and like are both Strings passed by position, so a swapped pair still compiles; keep the
     * order id, like.
     */
    public void onNewsLike(Context mContext, String id, String like, boolean isDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onNewsLike(id, like), observerListener
                , observableTransformer, isDialog);
    }

    /**
     * Takes only the item id. The presenter ignores the response body for this call and for the
     * other calls except onGetNewsDetail.
     */
    public void onNewsValid(Context mContext, String id, boolean isDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onNewsValid(id), observerListener
                , observableTransformer, isDialog);
    }

    public void onNewsVideoStartPlay(Context mContext, String id, boolean isDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onNewsVideoStartPlay(id), observerListener
                , observableTransformer, isDialog);
    }
}
