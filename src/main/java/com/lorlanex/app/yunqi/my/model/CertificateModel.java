/*
 * Requests one page of the user's certificate list from the shared API service and hands it, with
 * the caller's listener and transformer, to the inherited subscribe.
 */
package com.lorlanex.app.yunqi.my.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 我的证书
 */
public class CertificateModel<T> extends BaseModel {

    /**
     * pageIndex and pageSize go to the service unchanged; no range check happens here.
     */
    public void onGetCertificateList(Context context, int pageIndex, int pageSize, boolean isDialogShow,
                                     ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetCertificateList(pageIndex, pageSize), observerListener, transformer, isDialogShow);
    }
}
