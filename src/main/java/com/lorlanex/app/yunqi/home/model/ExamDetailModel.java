/*
 * Network calls for an exam's detail screen. Each method builds one API observable and hands it,
 * with the listener, the transformer and the dialog flag, to BaseModel.subscribe. The class holds
 * no state. T is the element type the transformer maps.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 考试详请
 */
public class ExamDetailModel<T> extends BaseModel {


    /**
     * The listener comes before the transformer in subscribe, which is not the order of this
     * method's parameters.
     */
    public void onGetExamDetail(Context context, String examId, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetExamDetail(examId), observerListener,
                transformer, isShowDialog);
    }

    /**
     * Calls the same progress endpoint as ExamModel.onGetExamAnswerProgress.
     */
    public void onGetExamAnswerProgress(Context context, String examId, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetExamProgress(examId),
                listener, transformer, isShowDialog);
    }

    /**
     * Takes no exam id. The endpoint is called without arguments.
     */
    public void onGetCertificationInfo(Context context, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener){
        subscribe(context,Api.getApiService().onGetCertificationInfo(),observerListener,transformer,isShowDialog);
    }

    /**
     * Passes only the exam id to the face-check endpoint.
     */
    public void onGetIsFaceCheck(Context context, String examId, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetIsFaceCheck(examId), observerListener,
                transformer, isShowDialog);
    }
}
