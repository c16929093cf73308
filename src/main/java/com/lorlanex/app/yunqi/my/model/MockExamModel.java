package com.lorlanex.app.yunqi.my.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 我的模考试卷 Model
 * <p>
 * 我的模考 进入专业模考
 * 我的模考 进入模考
 */

public class MockExamModel<T> extends BaseModel {

    /**
     * 我的模考 进入专业模考
     * @param context
     * @param isDialogShow
     * @param transformer
     * @param observerListener
     */
    public void getMajorMockExam(Context context, boolean isDialogShow, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        // Takes no arguments, so nothing from the caller narrows which major mock exam is
        // returned.
        subscribe(context, Api.getApiService().getMajorMockExam(), observerListener, transformer, isDialogShow);
    }

    /**
     * 我的模考 进入模考
     * @param context
     * @param resourceId
     * @param isDialogShow
     * @param transformer
     * @param observerListener
     */
    public void getScopeMockExam(Context context, int resourceId, boolean isDialogShow, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        // resourceId is the only input selecting which mock exam is entered; it is forwarded
        // unchanged.
        subscribe(context, Api.getApiService().getScopeMockExam(resourceId), observerListener, transformer, isDialogShow);
    }
}
