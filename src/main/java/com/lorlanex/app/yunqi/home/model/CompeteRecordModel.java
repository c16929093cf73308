/*
 * Loads one page of participation records by page number and size, passing the API service's
 * observable to BaseModel.subscribe with the caller's listener, transformer and dialog flag.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 参赛记录
 */
public class CompeteRecordModel<T> extends BaseModel {

    public void onGetCompeteRecord(Context context, int pageNo, int pageSize, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGeCompeteRecord(pageNo, pageSize), listener, transformer, isShowDialog);
    }
}
