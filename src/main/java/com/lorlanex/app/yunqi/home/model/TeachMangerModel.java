/*
 * Forwards four course and scoring requests to the API service and hands each resulting observable
 * to the inherited subscribe, with the listener, transformer and progress flag the caller
 * supplied. The class has no fields, so instances are interchangeable and calls can run in any
 * order. T only types the transformer argument.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class TeachMangerModel<T> extends BaseModel {

    public void onGetFaceCourseList(Context mContext, int status, boolean isShowProgress, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(mContext, Api.getApiService().onGetFaceCourseList(status), listener, transformer, isShowProgress);
    }

    public void onGetFaceCourseDetail(Context context, int faceCourseId, boolean isShowProgress, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetFaceCourseDetail(faceCourseId), listener, transformer, isShowProgress);
    }

    /**
     * onSaveScore and onMark both take a JSON string that is already serialized and pass it on
     * untouched, so the caller must build that body.
     */
    public void onSaveScore(Context context, String json, boolean isShowProgress, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onSaveScore(json), listener, transformer, isShowProgress);
    }

    public void onMark(Context context, String json, boolean isShowProgress, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onMark(json), listener, transformer, isShowProgress);
    }
}
