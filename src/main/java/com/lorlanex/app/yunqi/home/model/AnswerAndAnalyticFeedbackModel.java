/*
 * Sends a question correction report. The caller passes the report already serialized as a JSON
 * string, and it goes unchanged to the API service, whose observable is then handed to
 * BaseModel.subscribe.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 试题纠错
 */
public class AnswerAndAnalyticFeedbackModel<T> extends BaseModel {

    public void onAnswerAndAnalyticFeedback(Context context, String json, boolean isDialog,
                                            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onAnswerAndAnalyticFeedback(json), observerListener, transformer, isDialog);
    }
}
