/*
 * Issues the wrong-question-book requests: reading and saving the wrong-question settings, paging
 * through all wrong questions or those of one type, and counting them per type. Each method turns
 * its arguments into an observable from Api.getApiService() and passes it to the inherited
 * subscribe along with the caller's listener, transformer and dialog flag. The class holds no
 * state, so the requests are independent of each other.
 */
package com.lorlanex.app.yunqi.my.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 错题本model
 * <p>
 * 错题设置-获取数据
 * 错题设置-保存数据
 * 全部错题-list
 * 按类型错题-list
 */

public class MyWrongQuestionModel<T> extends BaseModel {

    /**
     * Takes no request parameters; the settings come back only through observerListener.
     */
    public void onGetWrongQuestionSetting(Context context, boolean isDialogShow, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetWrongQuestionSetting(), observerListener, transformer, isDialogShow);
    }

    /**
     * remove is a String handed to the save endpoint unchanged; its format is not checked here.
     */
    public void onSaveWrongQuestionSetting(Context context, String remove, boolean isDialogShow, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onSaveWrongQuestionSetting(remove), observerListener, transformer, isDialogShow);
    }

    /**
     * Unlike onGetErrorBankList, this list takes no type filter, only start and length.
     */
    public void onGetWrongQuestionAll(Context context, int start, int length, boolean isDialogShow, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetWrongQuestionAll(start, length), observerListener, transformer, isDialogShow);
    }

    /**
     * Filters by targetType, the same wrong-question type that keys the total count below.
     */
    public void onGetErrorBankList(Context context, int start, int length, int targetType, boolean isDialogShow, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetErrorBankList(start, length, targetType), observerListener, transformer, isDialogShow);
    }

    /**
     * 获取错题总数
     * @param context
     * @param targetType
     * @param isDialogShow
     * @param transformer
     * @param observerListener
     */
    public void onGetWrongQuestionBankTotalNumber(Context context, int targetType, boolean isDialogShow, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        // targetType selects which wrong-question count comes back.
        subscribe(context, Api.getApiService().onGetWrongQuestionNum(targetType), observerListener, transformer, isDialogShow);
    }
}
