/*
 * Requests the unread message count: the isRead string goes straight into the service call, which
 * is passed to the inherited subscribe with the listener, transformer and dialog flag.
 */
package com.lorlanex.app.yunqi.main.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class MainModel<T> extends BaseModel {

    public void onGetStemUnreadMsgNum(Context context, String isRead, boolean isDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetStemUnreadMsgNum(isRead), observerListener,
                transformer, isDialog);
    }
}
