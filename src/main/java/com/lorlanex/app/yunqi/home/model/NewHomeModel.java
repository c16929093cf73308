/*
 * Network calls for the home screen: sign-in and its log, tasks, news, navigation, opening a
 * course, daily learning detail and settings. Each method turns one API call into an observable
 * and passes it to BaseModel.subscribe with the listener, the transformer and the dialog flag. The
 * model holds no state, so the calls can be issued in any order. Results reach the caller only
 * through the listener.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class NewHomeModel<T>  extends BaseModel{
    /**
     * The sign-in body is a string built by the caller.
     */
    public void onSignIn(Context context, String json, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onSignIn(json), observerListener,
                transformer, isShowDialog);
    }

    /**
     * Fetching the log also takes a string body rather than separate parameters.
     */
    public void onGetSignLog(Context context, String json, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetSignLog(json), observerListener,
                transformer, isShowDialog);
    }

    /**
     * Tasks, news and navigation are parameterless calls that differ only in the endpoint.
     */
    public void onGetHomeTask(Context context,boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context,Api.getApiService().onGetHomeTask(),observerListener,transformer,isShowDialog);
    }

    public void onGetHomeNews(Context context,boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context,Api.getApiService().onGetHomeNews(),observerListener,transformer,isShowDialog);
    }

    public void onGetHomeNavigation(Context context,boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context,Api.getApiService().onGetHomeNavigation(),observerListener,transformer,isShowDialog);
    }

    /**
     * Calls the same endpoint as ExamModel.onOpenCourse.
     */
    public void onOpenCourse(Context context, String courseId, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onOpenCourse(courseId), observerListener,
                transformer, isShowDialog);
    }

    /**
     * Takes no parameters beyond the subscription arguments.
     */
    public void onGetDailyLearningDetail(Context context, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetDailyLearningDetail(), listener,
                transformer, isShowDialog);
    }

    /**
     * Settings are fetched with no parameters.
     */
    public void onGetSettingData(Context context, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetSettingData(),
                observerListener, transformer, isShowDialog);
    }
}
