/*
 * Fetches the question-bank practice items saved as favourites, a page at a time, and their total
 * count. It calls the same two endpoints as CollectDailyOneQuestionModel, so any difference
 * between the two lists comes only from the type value the caller passes.
 */
package com.lorlanex.app.yunqi.my.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 收藏页 题库练习
 *
 */

public class CollectQuestionBankPracticeModel<T> extends BaseModel {


    /**
     * Makes the same request as onGetCollectDailyOneQuestion apart from the method name; start and
     * length are forwarded unchecked.
     */
    public void onGetCollectQuestionBankPractice(Context context, int type, int start, int length, boolean isDialogShow,
                                                    ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetCollectDailyOneQuestionOrQuestionBank(type, start, length), observerListener, transformer, isDialogShow);
    }

    /**
     * 获取题库总数
     * @param context
     * @param type
     * @param isDialogShow
     * @param transformer
     * @param observerListener
     */
    public void onGetCollectQuestionBankPracticeTotalNumber(Context context, int type, boolean isDialogShow , ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetCollectDailyOneQuestionOrQuestionBankNum(type), observerListener, transformer, isDialogShow);
    }
}
