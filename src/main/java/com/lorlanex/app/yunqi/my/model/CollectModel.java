/*
 * Sends the two favourites requests, fetching one page of the list or deleting entries. Each
 * builds its call from the API service and hands it to the inherited subscribe, with the caller's
 * listener, lifecycle transformer and dialog flag. The model keeps no state.
 */
package com.lorlanex.app.yunqi.my.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 描述：我的收藏
 */
public class CollectModel<T> extends BaseModel {

    public void onGetCollectList(Context tContext, int currentPage, int pageSize, boolean isShowDialog, ObservableTransformer<T, T> tObservableTransformer,
                                 ObserverResponseListener observerListener) {
        // subscribe takes the listener before the transformer, the reverse of this method's
        // parameter order.
        subscribe(tContext, Api.getApiService().onGetCollectList(currentPage, pageSize), observerListener, tObservableTransformer, isShowDialog);
    }

    public void onCollectDelete(Context tContext, String requestStr, boolean isShowDialog,
                                ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(tContext, Api.getApiService().onCollectDelete(requestStr), observerListener, transformer, isShowDialog);
    }
}
