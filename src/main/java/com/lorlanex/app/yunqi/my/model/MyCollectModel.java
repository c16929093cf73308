/*
 * Gathers the favourites-page requests: paged lists of collected courses, news, documents and
 * question-bank items, deletion of collected resources, opening a course, and the two favourite
 * counts. Each method is a one-line pass-through that takes an observable from Api.getApiService()
 * and hands it to the inherited subscribe with the caller's listener, transformer and dialog flag.
 * Nothing is stored on the instance, so calls are independent and need no order.
 */
package com.lorlanex.app.yunqi.my.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 收藏页
 * <p>
 * 课程
 * 资讯
 * 资料
 * 收藏的每日一题
 * 收藏的题库练习
 * 收藏删除资源
 * 打开课程
 */

public class MyCollectModel<T> extends BaseModel {

    /**
     * start and length are forwarded as given for paging; the course, news and document lists take
     * no type, unlike the question-bank list.
     */
    public void onGetCollectCourse(Context context, int start, int length, boolean isDialogShow,
                                   ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        // subscribe takes the listener before the transformer, the reverse of this method's
        // parameter order; keep that order when adding methods.
        subscribe(context, Api.getApiService().onGetCollectCourse(start, length), observerListener, transformer, isDialogShow);
    }

    public void onGetCollectNews(Context context, int start, int length, boolean isDialogShow,
                                 ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetCollectNews(start, length), observerListener, transformer, isDialogShow);
    }

    public void onGetCollectDocument(Context context, int start, int length, boolean isDialogShow,
                                     ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetCollectDocument(start, length), observerListener, transformer, isDialogShow);
    }

    /**
     * Same endpoint as the daily-one-question list; the type value is the only thing in the
     * request that separates the two.
     */
    public void onGetCollectQuestionBank(Context context, int type, int start, int length, boolean isDialogShow,
                                         ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetCollectDailyOneQuestionOrQuestionBank(type, start, length), observerListener, transformer, isDialogShow);
    }

    /**
     * 删除收藏的资源
     *
     * @param context
     * @param courseJsonString
     * @param isDialogShow
     * @param transformer
     * @param observerListener
     */
    public void onCollectDelete(Context context, String courseJsonString, boolean isDialogShow,
                                ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        // courseJsonString is passed to the endpoint unchanged; this method does no parsing or
        // validation of it.
        subscribe(context, Api.getApiService().onCollectDelete(courseJsonString), observerListener, transformer, isDialogShow);
    }

    /**
     * courseId is a String and goes to the open-course endpoint unchanged.
     */
    public void onOpenCourse(Context context, String courseId, boolean isDialogShow,
                             ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onOpenCourse(courseId), observerListener, transformer, isDialogShow);
    }

    /**
     * 获取每日一题总数
     *
     * @param context
     * @param type
     * @param isDialogShow
     * @param transformer
     * @param observerListener
     */
    public void onGetCollectDailyOneQuestionTotalNumber(Context context, int type, boolean isDialogShow,
                                                        ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetCollectDailyOneQuestionOrQuestionBankNum(type), observerListener, transformer, isDialogShow);
    }

    /**
     * 获取题库总数
     *
     * @param context
     * @param type
     * @param isDialogShow
     * @param transformer
     * @param observerListener
     */
    public void onGetCollectQuestionBankPracticeTotalNumber(Context context, int type, boolean isDialogShow,
                                                            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        // Makes exactly the same request as onGetCollectDailyOneQuestionTotalNumber; the two
        // differ only in the type value callers pass.
        subscribe(context, Api.getApiService().onGetCollectDailyOneQuestionOrQuestionBankNum(type), observerListener, transformer, isDialogShow);
    }
}
