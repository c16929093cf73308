/*
 * Fetches one page of the simulation exam list: pageNo and pageSize go straight to the API
 * service, and the call is handed, with the listener, transformer and dialog flag, to
 * BaseModel.subscribe.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 模拟考试列表
 */
public class SimulationExamModel<T> extends BaseModel {

    public void onGetSimulationExamList(Context context, int pageNo, int pageSize, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetSimulationExamList(pageNo, pageSize), listener, transformer, isShowDialog);
    }
}
