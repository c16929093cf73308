/*
 * Requests one page of all practices: the API service builds the observable from the page number
 * and size, and BaseModel.subscribe runs it with the caller's listener, transformer and dialog
 * flag.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 全部练习
 */
public class AllPracticeModel<T> extends BaseModel {

    public void onGetAllPractice(Context context, int pageNo, int pageSize, boolean isDialog,
            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetAllPractice(pageNo, pageSize), observerListener, transformer, isDialog);
    }
}
