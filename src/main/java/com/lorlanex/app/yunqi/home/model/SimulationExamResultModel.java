/*
 * Fetches the result of one simulation exam by its exercise id and hands the call, with the
 * listener, transformer and dialog flag, to BaseModel.subscribe; no state is kept.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 模拟考试结果
 */
public class SimulationExamResultModel<T> extends BaseModel {

    public void onGetSimulationExamResult(Context context, String exerciseId, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetSimulationExamResult(exerciseId), listener, transformer, isShowDialog);
    }
}
