/*
 * Loads the answer analysis of an exam from its result id, passing the API service's observable to
 * BaseModel.subscribe with the caller's listener, transformer and dialog flag.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 考试答案解析
 */
public class ExamAnswerAnalysisModel<T> extends BaseModel {

    public void onGetExamAnswerAnalysis(Context context, String resultId, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetExamAnswerAnalysis(resultId), listener, transformer, isShowDialog);
    }
}
