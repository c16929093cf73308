/*
 * Lists the user's saved documents and deletes saved items through the shared API service, each
 * call handed straight to the inherited subscribe.
 */
package com.lorlanex.app.yunqi.my.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 收藏的资料
 */
public class CollectDocumentModel<T> extends BaseModel {

    /**
     * start and length are passed to the service unchanged; nothing here checks or converts them.
     */
    public void onGetCollectDocument(Context context, int start, int length, boolean isDialogShow,
                                     ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetCollectDocument(start, length), observerListener, transformer, isDialogShow);
    }

    /**
     * Uses the same onCollectDelete endpoint as CollectNewsModel, so nothing but the json tells
     * the two deletions apart.
     */
    public void onCollectDelete(Context context, String json, boolean isDialogShow,
                                ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onCollectDelete(json), observerListener, transformer, isDialogShow);
    }
}
