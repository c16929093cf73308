/*
 * Requests the document list from a JSON request string, and the document tree for a suite id.
 * Both go through BaseModel.subscribe, so results arrive on the main thread through the caller's
 * transformer and a ProgressObserver.
 */
package com.lorlanex.app.yunqi.document.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class DocumentModel<T> extends BaseModel {

    public void onGetDocumentList(Context context, String requestJson, boolean isDialog
            , ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetDocumentList(requestJson), observerListener, transformer, isDialog);
    }

    public void onGetDocumentTree(Context context, String suiteId, boolean isDialog
            , ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        // suiteId is passed to the ApiService as it is.
        subscribe(context, Api.getApiService().onGetDocumentTree(suiteId), observerListener, transformer, isDialog);
    }
}
