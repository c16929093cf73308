package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * Each method only builds one API observable and passes it to BaseModel.subscribe with the
 * listener, transformer and isDialog unchanged. The model holds no state, so one instance can
 * serve every request of its presenter.
 */
public class EveryDayOneTestAnswerModel<T> extends BaseModel {
    public void onGetEveryDayOneTestAnswer(Context mContext, String partyInfoId, String questionId, boolean isDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onGetEveryDayOneTestAnswer(partyInfoId, questionId), observerListener
                , observableTransformer, isDialog);
    }

    /**
     * The request body is passed on as the String it was given; this method neither builds nor
     * checks it.
     */
    public void onSubmitEveryDayOneTestAnswer(Context mContext, String requestBody, boolean isDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onSubmitEveryDayOneTestAnswer(requestBody), observerListener
                , observableTransformer, isDialog);
    }

    /**
     * Both parameters are Strings passed by position, so a swapped pair still compiles.
     */
    public void onGetEveryDayOneTestAnalysis(Context mContext, String partyInfoId, String questionId, boolean isDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onGetEveryDayOneTestAnalysis(partyInfoId, questionId)
                , observerListener, observableTransformer, isDialog);
    }
}
