/*
 * Sends the document detail, collect and cancel-collect requests. Each method gets its call from
 * the shared ApiService and hands it to BaseModel.subscribe. That runs the call on an io thread,
 * applies the caller's transformer on the main thread and reports to the listener through a
 * ProgressObserver.
 */
package com.lorlanex.app.yunqi.document.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class DocumentDetailModel<T> extends BaseModel {

    public void onGetDocumentDetail(Context context, String id, boolean isDialog
            , ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetDocumentDetail(id), observerListener, transformer, isDialog);
    }

    public void onDocumentCollect(Context context, String requestJson, boolean isDialog
            , ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        // requestJson goes to the ApiService unchanged; cancel below sends the same body to its
        // own endpoint.
        subscribe(context, Api.getApiService().onDocumentCollect(requestJson), observerListener, transformer, isDialog);
    }

    public void onDocumentCollectCancel(Context context, String requestJson, boolean isDialog
            , ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onDocumentCollectCancel(requestJson), observerListener, transformer, isDialog);
    }
}
