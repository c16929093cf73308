/*
 * Wraps four favourites-page practice requests: loading a page of collected practice items
 * filtered by targetType and bankId, submitting answers, and adding or removing a favourite. Each
 * method builds its observable from Api.getApiService() and passes it, with the caller's listener,
 * transformer and dialog flag, to the inherited subscribe. No state is kept between calls, so they
 * can run in any order.
 */
package com.lorlanex.app.yunqi.my.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 收藏页 题库练习提交答案
 */

public class CollectQuestionBankPracticeAnswerModel<T> extends BaseModel {
    /**
     * 题目解析（题目答案列表）
     */
    public void onGetCollectPractice(Context context, int start, int length, int targetType, String bankId, boolean isDialogShow,
                                         ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        // bankId is a String while the other filters are ints; all four are forwarded to the
        // endpoint unchanged.
        subscribe(context, Api.getApiService().onGetCollectPractice(start, length, targetType, bankId), observerListener, transformer, isDialogShow);
    }

    /**
     * 收藏页 题库提交
     */
    public void onCollectPracticeAnswerSubmit(Context context, String json, boolean isDialogShow,
                                         ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onCollectPracticeAnswerSubmit(json), observerListener, transformer, isDialogShow);
    }

      /**
     * 收藏练习题
     */
    public void onCollect(Context context, String json, boolean isDialogShow,
                                             ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        // Adding and removing a favourite here reuse the daily-one-question collect endpoints, so
        // the JSON passed in must match what those endpoints accept.
        subscribe(context, Api.getApiService().onDailyOneQuestionCollect(json), observerListener, transformer, isDialogShow);
    }

     /**
     * 取消收藏练习题
     */
    public void onCollectCancel(Context context, String json, boolean isDialogShow,
                                   ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onDailyOneQuestionCollectCancel(json), observerListener, transformer, isDialogShow);
    }
}
