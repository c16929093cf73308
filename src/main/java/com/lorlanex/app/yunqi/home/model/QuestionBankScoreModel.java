/*
 * Loads the results of one exercise by its id: the summary result info and a paged record list.
 * Each is handed as an observable to BaseModel.subscribe with the caller's listener and
 * transformer.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 成绩
 */
public class QuestionBankScoreModel<T> extends BaseModel {

    public void onGetExamResultInfo(Context context, String exerciseId, boolean isDialog,
            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetExamResultInfo(exerciseId), observerListener, transformer, isDialog);
    }

    /**
     * Takes the same exerciseId as onGetExamResultInfo, followed by the page number and size.
     */
    public void onGetExamResultRecord(Context context, String exerciseId, int pageNo, int pageSize, boolean isDialog,
            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetExamResultRecord(exerciseId, pageNo, pageSize), observerListener, transformer, isDialog);
    }
}
