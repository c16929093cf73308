/*
 * Fetches the HTML made from a Word or HTML document: the file URL goes to the ApiService, and
 * BaseModel.subscribe runs the call and reports to the listener through a ProgressObserver.
 */
package com.lorlanex.app.yunqi.document.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class DocumentHtmlWordModel<T> extends BaseModel {

    public void onGetDocumentHtmlWordContent(Context context, String url, boolean isDialog
            , ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetDocumentHtmlWordContent(url), observerListener, transformer, isDialog);
    }
}
