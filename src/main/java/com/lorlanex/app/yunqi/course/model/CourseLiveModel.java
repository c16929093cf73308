/*
 * Holds the three requests of the live lesson flow. Each method builds its API call and hands it
 * to BaseModel.subscribe with the caller's listener, transformer and dialog flag. Results come
 * back only through observerListener, and the model keeps no state between calls.
 */
package com.lorlanex.app.yunqi.course.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import java.util.Map;

import io.reactivex.ObservableTransformer;

/**
 * 直播课时
 */
public class CourseLiveModel<T> extends BaseModel {

    /**
     * 获取课时详情
     */
    public void onGetClassDetail(Context context, String courseId, String lessonId, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {
        // Course id is passed before lesson id, as the API method expects.
        subscribe(context, Api.getApiService().onGetClassDetail(courseId, lessonId), observerListener, excuteTransformer, isDialog);
    }

    /**
     * 获取直播间登录信息
     */
    public void onGetLiveInfo(Context context, Map<String, String> map, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {
        // The map must already hold reqData and its matching reqSign, built and signed by the
        // caller.
        subscribe(context, Api.getApiService().onGetLiveInfo(map), observerListener, excuteTransformer, isDialog);
    }

    /**
     * 添加直播白名单
     */
    public void onAddLiveWhite(Context context, String params, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {
        // params is JSON text built by the caller and sent unchanged.
        subscribe(context, Api.getApiService().onAddLiveWhite(params), observerListener, excuteTransformer, isDialog);
    }
}
