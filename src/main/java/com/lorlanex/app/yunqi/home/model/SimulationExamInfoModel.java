/*
 * Wraps four exam-related API calls so a presenter can start each with one method. Every method
 * builds an observable from Api.getApiService() and passes it to the inherited subscribe, together
 * with the caller's listener, lifecycle transformer and boolean. The class type parameter T exists
 * only to type that transformer, and no state is kept between calls.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class SimulationExamInfoModel<T> extends BaseModel {

    public void onGetSimulationExamInfo(Context context, String exerciseId, boolean isDialog, ObservableTransformer<T,T> bindLifecycle, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetSimulationExamInfo(exerciseId), listener, bindLifecycle, isDialog);
    }

    /**
     * Unlike the exercise lookup above, this call keys on an int id and uses getMockExamInfo.
     */
    public void onGetExamInfo(Context context, int id, boolean isDialog, ObservableTransformer<T,T> bindLifecycle, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getMockExamInfo(id), listener, bindLifecycle, isDialog);
    }

    public void onGetMonthExamInfo(Context context, boolean isDialog, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().getMonthExamInfo(), listener, bindLifecycle, isDialog);
    }

    public void startExam(Context context, long examId, boolean isDialog, ObservableTransformer<T,T> bindLifecycle, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().startExam(examId), listener, bindLifecycle,isDialog);
    }
}
