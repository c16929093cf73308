/*
 * Wraps the sequence-practice requests of the API service: each method builds one call from its
 * arguments and hands it, with the caller's listener, transformer and dialog flag, to
 * BaseModel.subscribe. No state is kept between calls, so they can come in any order. The type
 * parameter only ties the transformer's input and output types together.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 顺序练习
 */
public class SequencePracticeModel<T> extends BaseModel {

    /**
     * Requests one page of an exercise's questions; pageNo and pageSize go to the service
     * unchanged.
     */
    public void onGetSequencePractice(Context context, int pageNo, int pageSize, String exerciseId, boolean isDialog,
            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetSequencePractice(pageNo, pageSize, exerciseId), observerListener, transformer, isDialog);
    }

    public void onGetSequencePracticeRecord(Context context, String exerciseId, boolean isDialog,
            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetSequencePracticeRecord(exerciseId), observerListener, transformer, isDialog);
    }

    /**
     * The answers arrive as a JSON string built by the caller and are passed on without parsing or
     * checks.
     */
    public void onSequencePracticeAnswerSubmit(Context context, String json, boolean isDialog,
            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onSequencePracticeAnswerSubmit(json), observerListener, transformer, isDialog);
    }

    /**
     * Collecting and cancelling use the daily-one-question collect endpoints, with the JSON body
     * passed through as is.
     */
    public void onCollect(Context context, String json, boolean isDialog,
            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onDailyOneQuestionCollect(json), observerListener, transformer, isDialog);
    }

    public void onCollectCancel(Context context, String json, boolean isDialog,
            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onDailyOneQuestionCollectCancel(json), observerListener, transformer, isDialog);
    }
}
