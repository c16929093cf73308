/*
 * Supports wrong-question practice: a paged list of a bank's wrong questions by target type,
 * answer submission, collecting and uncollecting a question, and removing one from the wrong list.
 * Each call forwards its arguments to an API method and passes the observable to
 * BaseModel.subscribe with the caller's listener, transformer and dialog flag.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 错题练习
 */
public class QuestionBankWrongQuestionPracticeAnswerModel<T> extends BaseModel {

    public void onGetQuestionBankWrongQuestionPractice(Context context, int pageNo, int pageSize, String bankId, int targetType, boolean isDialog,
            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetQuestionBankWrongQuestionPractice(pageNo, pageSize, bankId, targetType), observerListener, transformer, isDialog);
    }

    public void onWrongQuestionPracticeAnswerSubmit(Context context, String json, boolean isDialog,
            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onWrongQuestionPracticeAnswerSubmit(json), observerListener, transformer, isDialog);
    }

    /**
     * Reuses the daily question's collect API, the same one RandomPracticeAnswerModel.onCollect
     * calls, with a JSON body built by the caller.
     */
    public void onCollect(Context context, String json, boolean isDialog,
            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onDailyOneQuestionCollect(json), observerListener, transformer, isDialog);
    }

    /**
     * Pairs with onCollect by going through the daily question's cancel API.
     */
    public void onCollectCancel(Context context, String json, boolean isDialog,
            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onDailyOneQuestionCollectCancel(json), observerListener, transformer, isDialog);
    }

    /**
     * Takes only a question id, not JSON, unlike the other write calls here.
     */
    public void onRemoverWrongQuestion(Context context, String questionId, boolean isDialog,
            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onRemoverWrongQuestion(questionId), observerListener, transformer, isDialog);
    }
}
