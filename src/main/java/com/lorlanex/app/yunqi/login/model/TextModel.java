/*
 * Fetches the agreement texts: onGetAgreement sends no request data and passes the service call to
 * the inherited subscribe together with the presenter's listener, transformer and dialog flag.
 */
package com.lorlanex.app.yunqi.login.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 协议条款
 */
public class TextModel<T> extends BaseModel {

    public void onGetAgreement(Context context, boolean isDialog, ObservableTransformer<T, T> transformer,
                               ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetAgreement(), observerListener, transformer, isDialog);
    }
}
