/*
 * Runs random practice for one exercise id: a page of questions, the practice record, answer
 * submission, and collecting or uncollecting a question. Every method hands the API service's
 * observable to BaseModel.subscribe with the caller's listener, transformer and dialog flag, and
 * keeps no state between calls.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 随机练习
 */
public class RandomPracticeAnswerModel<T> extends BaseModel {

    public void onGetRandomPractice(Context context, String exerciseId, int pageNo, int pageSize, boolean isDialog,
            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetRandomPractice(exerciseId, pageNo, pageSize), observerListener, transformer, isDialog);
    }

    /**
     * Takes no paging arguments, unlike onGetRandomPractice.
     */
    public void onGetRandomPracticeRecord(Context context, String exerciseId, boolean isDialog,
            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetRandomPracticeRecord(exerciseId), observerListener, transformer, isDialog);
    }

    /**
     * Submits the answers as a JSON string built by the caller and forwarded as is.
     */
    public void onRandomPracticeAnswerSubmit(Context context, String json, boolean isDialog,
            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onRandomPracticeAnswerSubmit(json), observerListener, transformer, isDialog);
    }

    /**
     * Uses the daily question's collect API, as
     * QuestionBankWrongQuestionPracticeAnswerModel.onCollect does, so both screens collect through
     * one API method.
     */
    public void onCollect(Context context, String json, boolean isDialog,
            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onDailyOneQuestionCollect(json), observerListener, transformer, isDialog);
    }

    /**
     * Undoes onCollect through the matching daily question cancel API.
     */
    public void onCollectCancel(Context context, String json, boolean isDialog,
            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onDailyOneQuestionCollectCancel(json), observerListener, transformer, isDialog);
    }
}
