package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class TaskDetailModel<T> extends BaseModel {
    /**
     * planid is forwarded unchanged. The result comes back only through observerListener; nothing
     * is returned here.
     */
    public void onGetTaskDetail(Context mContext, String planid, boolean isServerError
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onGetTaskDetail(planid), observerListener
                , observableTransformer, isServerError);
    }
}
