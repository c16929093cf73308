/*
 * Serves the daily question screen with three calls for the same question id: its detail, a page
 * of answer records and a page of the ranking. Each call passes the API service's observable to
 * BaseModel.subscribe with the caller's listener, transformer and dialog flag.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 每日一题: detail, who answered it, and the ranking.
 */
public class DailyOneQuestionModel<T> extends BaseModel {

    public void onGetDailyOneQuestionDetail(Context context, String id, boolean isDialog,
                                            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetDailyOneQuestionDetail(id), observerListener, transformer, isDialog);
    }

    /**
     * Paging starts from whatever pageNo the caller gives; no default or check is applied here.
     */
    public void onGetDailyOneQuestionAnswerRecord(Context context, String id, int pageNo, int pageSize, boolean isDialog,
                                                  ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetDailyOneQuestionAnswerRecord(id, pageNo, pageSize), observerListener, transformer, isDialog);
    }

    /**
     * Makes the same request as DailyOneQuestionRankingModel.onGetDailyOneQuestionRanking, so both
     * classes reach the same API method.
     */
    public void onGetDailyOneQuestionRanking(Context context, String id, int pageNo, int pageSize, boolean isDialog,
                                             ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetDailyOneQuestionRanking(id, pageNo, pageSize), observerListener, transformer, isDialog);
    }
}
