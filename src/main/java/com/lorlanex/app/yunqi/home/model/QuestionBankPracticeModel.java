/*
 * Collects the calls behind question bank practice: the paged bank list, a practice's state, the
 * info for starting it, answer submission, the questions that pop up in a video lesson along with
 * their answers, and the error question list. Each method forwards its arguments unchanged to the
 * matching API service method and passes the resulting observable to BaseModel.subscribe with the
 * caller's listener, transformer and dialog flag. None of them keeps state, so this class places
 * no order on the calls.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 题库练习: the banks, a practice's state and questions, answers, error questions and video
 * questions.
 */
public class QuestionBankPracticeModel<T> extends BaseModel {

    public void onGetQuestionBankPracticeList(Context context, int pageNo, int pageSize, boolean isDialog,
                                              ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetQuestionBankPractice(pageNo, pageSize), observerListener, transformer, isDialog);
    }

    public void onGetPracticeState(Context context, String practiceId, boolean isDialog,
                                   ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetPracticeState(practiceId), observerListener, transformer, isDialog);
    }

    /**
     * Passes startType as a bare int; its meaning is set by the API, not by this class.
     */
    public void onStartPracticeGetInfo(Context context, String practiceId, int startType, boolean isDialog,
                                       ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onStartPracticeGetInfo(practiceId, startType), observerListener, transformer, isDialog);
    }

    /**
     * Sends the answers as a JSON string built by the caller; the video bullet question answers
     * use a separate method and API call.
     */
    public void onPracticeSubmitAnswer(Context context, String json, boolean isDialog,
                                       ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onPracticeSubmitAnswer(json), observerListener, transformer, isDialog);
    }

    /**
     * Is keyed by lessonPopupTopicId rather than by practiceId.
     */
    public void onGetVideoCourseBulletQuestionList(Context context, String lessonPopupTopicId, boolean isDialog,
                                                   ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetVideoCourseBulletQuestionList(lessonPopupTopicId), observerListener, transformer, isDialog);
    }

    public void onBulletQuestionPracticeSubmitAnswer(Context context, String json, boolean isDialog,
                                                     ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onBulletQuestionPracticeSubmitAnswer(json), observerListener, transformer, isDialog);
    }

    /**
     * Takes isRead and pageSize but, unlike the bank list above, no page number.
     */
    public void onGetErrorQuestionList(Context context, int isRead, int pageSize, boolean isDialog,
                                       ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetErrorQuestionList(isRead, pageSize), observerListener, transformer, isDialog);
    }
}
