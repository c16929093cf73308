/*
 * Network calls for taking an exam: loading questions and progress, starting, pausing, resuming,
 * submitting and completing. It also uploads the signature and screen counts and opens a course.
 * Each method wraps one API observable and passes it to BaseModel.subscribe with the listener, the
 * transformer and the dialog flag, and the class keeps no state. Results reach the caller only
 * through the listener.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 考试
 */
public class ExamModel<T> extends BaseModel {

    /**
     * Questions are fetched by exam id, while the start, pause, continue and complete calls below
     * take a page id.
     */
    public void onGetExamQuestionList(Context context, String examId, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener){
        subscribe(context, Api.getApiService().onGetExamQuestionList(examId), listener, transformer, isShowDialog);
    }

    /**
     * Calls the same progress endpoint as ExamDetailModel.onGetExamAnswerProgress.
     */
    public void onGetExamAnswerProgress(Context context, String examId, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener){
        subscribe(context, Api.getApiService().onGetExamProgress(examId),
                listener, transformer, isShowDialog);
    }

    /**
     * Passes only the page id to the start endpoint.
     */
    public void onStartExam(Context context, String pageId, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener){
        subscribe(context, Api.getApiService().onStartExam(pageId),
                listener, transformer, isShowDialog);
    }

    /**
     * The answer payload is a string built by the caller and passed through unchanged.
     */
    public void onSubmitAnswer(Context context,  String json, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener){
        subscribe(context, Api.getApiService().onSubmitAnswer(json),
                listener, transformer, isShowDialog);
    }

    /**
     * Sends the page id together with the caller's timer string.
     */
    public void onExamPause(Context context,  String pageId,String timerStr, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener){
        subscribe(context, Api.getApiService().onExamPause(pageId,timerStr),
                listener, transformer, isShowDialog);
    }

    /**
     * Passes only the page id to the continue endpoint.
     */
    public void onExamContinue(Context context,  String pageId, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener){
        subscribe(context, Api.getApiService().onExamContinue(pageId),
                listener, transformer, isShowDialog);
    }

    /**
     * The int type is passed straight to the endpoint alongside the page id.
     */
    public void onExamCompleted(Context context, String pageId, int type, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onExamCompleted(pageId, type),
                listener, transformer, isShowDialog);
    }

    /**
     * Sends the exam id with a signature address already produced by the caller.
     */
    public void onUploadSignPath(Context context, String examId, String signUrl, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onUploadSign(examId,signUrl),
                observerListener, transformer, isShowDialog);
    }

    /**
     * The count in times is passed as is with the exam id.
     */
    public void onUploadScreen(Context context, String examId, int times, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onUploadScreen(examId,times),
                observerListener, transformer, isShowDialog);
    }

    /**
     * Calls the same endpoint as NewHomeModel.onOpenCourse.
     */
    public void onOpenCourse(Context context, String courseId, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onOpenCourse(courseId),
                listener, transformer, isShowDialog);
    }
}
