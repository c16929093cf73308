/*
 * Loads one page of the competition list from the page number and size. It calls the API method
 * named onGeCompeteList and hands the resulting observable to BaseModel.subscribe.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 竞赛列表
 */
public class CompeteListModel<T> extends BaseModel {

    public void onGetCompeteList(Context context, int pageNo, int pageSize, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGeCompeteList(pageNo, pageSize), listener, transformer, isShowDialog);
    }
}
