/*
 * Fetches the download addresses of one course by its id from the shared API service and hands the
 * request to the inherited subscribe.
 */
package com.lorlanex.app.yunqi.my.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 课程下载地址
 */
public class DownloadAddressModel<T> extends BaseModel {

    /**
     * isDialog and excuteTransformer fill the same slots as isDialogShow and transformer in the
     * other models.
     */
    public void onGetDownloadAddressList(Context context, String courseId, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetDownloadAddress(courseId), observerListener, excuteTransformer, isDialog);
    }
}
