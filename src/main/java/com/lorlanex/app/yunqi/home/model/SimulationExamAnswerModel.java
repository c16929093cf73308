/*
 * Network calls for answering simulation and mock exams. They fetch pages of questions, collect or
 * uncollect a question, and submit the exam. Each method builds one API observable and passes it,
 * with the listener, the transformer and the dialog flag, to BaseModel.subscribe. The class holds
 * no state.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class SimulationExamAnswerModel<T> extends BaseModel {
    /**
     * Questions are paged by pageNo and pageSize, and resultId is passed with them to the
     * endpoint.
     */
    public void onGetSimulationExamQuestion(Context context, String exerciseId, int pageNo, int pageSize, String resultId, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetSimulationExamQuestion(exerciseId, pageNo, pageSize, resultId),
                listener, transformer, isShowDialog);
    }

    /**
     * Same paging and resultId as above, but keyed by a knowledge-scope id instead of an exercise
     * id.
     */
    public void onGetMockExamQuestion(Context context, String knowledgeScopeId, int pageNo, int pageSize, String resultId, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetMockExamQuestion(knowledgeScopeId, pageNo, pageSize, resultId),
                listener, transformer, isShowDialog);
    }

    /**
     * Collecting uses the daily-one-question collect endpoint, with the body as a caller-built
     * string.
     */
    public void onCollect(Context context, String json, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onDailyOneQuestionCollect(json), listener,
                transformer, isShowDialog);
    }

    /**
     * Cancelling goes to the matching daily-one-question cancel endpoint.
     */
    public void onCollectCancel(Context context, String json, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onDailyOneQuestionCollectCancel(json), listener,
                transformer, isShowDialog);
    }

    /**
     * Submits the caller-built string to the exam submit endpoint.
     */
    public void onExamSubmit(Context context, String json, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onExamSubmit(json), listener,
                transformer, isShowDialog);
    }

}
