/*
 * Wraps the wrong-question settings, listing and count endpoints. Each method asks
 * Api.getApiService() for an observable and passes it straight to the inherited subscribe, with
 * the caller's listener, transformer and progress flag. Reading and saving the setting are
 * separate calls with no shared state, so a caller that saves and then reloads must order the two
 * itself through the listener.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class WrongQuestionModel<T> extends BaseModel {

    public void onGetWrongQuestionSetting(Context mContext, boolean isShowProgress, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(mContext, Api.getApiService().onGetWrongQuestionSetting(), listener, transformer, isShowProgress);
    }

    /**
     * errRemoveNum is sent as a String and is neither parsed nor checked here.
     */
    public void onSaveWrongQuestionSetting(Context mContext, String errRemoveNum, boolean isShowProgress, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(mContext, Api.getApiService().onSaveWrongQuestionSetting(errRemoveNum), listener, transformer, isShowProgress);
    }

    /**
     * pageNo and pageSize are passed through without any range check.
     */
    public void onGetWrongQuestionAll(Context mContext, int pageNo, int pageSize, boolean isShowProgress, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(mContext, Api.getApiService().onGetWrongQuestionAll(pageNo, pageSize), listener, transformer, isShowProgress);
    }

    public void onGetWrongQuestioNum(Context mContext,int targetType, boolean isShowProgress, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(mContext, Api.getApiService().onGetWrongQuestionNum(targetType), listener, transformer, isShowProgress);
    }
}
