/*
 * Fetches the daily learning detail. The API call takes no parameters, so only the context, dialog
 * flag, transformer and listener differ between calls to BaseModel.subscribe.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class DailyLearningModel<T> extends BaseModel {

    public void onGetDailyLearningDetail(Context context, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetDailyLearningDetail(), listener, transformer, isShowDialog);
    }
}
