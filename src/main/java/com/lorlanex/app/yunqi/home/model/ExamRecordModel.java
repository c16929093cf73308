/*
 * Loads one page of exam records filtered by an int type, which goes to the API service unchecked,
 * then passes the observable to BaseModel.subscribe with the caller's listener and transformer.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 考试记录
 */
public class ExamRecordModel<T> extends BaseModel {

    public void onGetExamRecordList(Context context, int pageNo, int pageSize, int type, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetExamRecordList(pageNo, pageSize, type), listener, transformer, isShowDialog);
    }
}
