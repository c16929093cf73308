package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class EveryDayOneTestModel<T> extends BaseModel {
    /**
     * All three ints reach the service by position. A swapped pair still compiles, so keep the
     * order eleType, pageNo, pageSize.
     */
    public void onGetEveryDayOneTestList(Context mContext, int eleType, int pageNo, int pageSize, boolean isDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onGetEveryDayOneTestList(eleType, pageNo, pageSize)
                , observerListener, observableTransformer, isDialog);
    }
}
