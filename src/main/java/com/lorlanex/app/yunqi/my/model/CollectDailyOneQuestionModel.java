/*
 * Fetches the daily-one-question items saved on the favourites page, a page at a time, plus their
 * total count. Both methods hand an observable from Api.getApiService() to the inherited subscribe
 * and share their endpoints with the question-bank favourites, so only the type value differs
 * between the two.
 */
package com.lorlanex.app.yunqi.my.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 收藏页 每日一题
 */

public class CollectDailyOneQuestionModel<T> extends BaseModel {

    /**
     * type, start and length go to the endpoint unchanged; nothing here checks them, so an
     * out-of-range page is left to the caller.
     */
    public void onGetCollectDailyOneQuestion(Context context, int type, int start, int length, boolean isDialogShow,
                                             ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetCollectDailyOneQuestionOrQuestionBank(type, start, length), observerListener, transformer, isDialogShow);
    }

    /**
     * 获取每日一题总数
     * @param context
     * @param type
     * @param isDialogShow
     * @param transformer
     * @param observerListener
     */
    public void onGetCollectDailyOneQuestionTotalNumber(Context context, int type, boolean isDialogShow , ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetCollectDailyOneQuestionOrQuestionBankNum(type), observerListener, transformer, isDialogShow);
    }
}
