/*
 * Fetches a face verification token for the given bizType through BaseModel.subscribe. Callers use
 * the method name onGetonGetAliVerifyToken exactly as it stands.
 */
package com.lorlanex.app.yunqi.course.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 阿里人脸识别
 */
public class FaceVerificationModel<T> extends BaseModel {

    /**
     * 获取阿里人脸识别Token
     */
    public void onGetonGetAliVerifyToken(Context context, String bizType, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetAliVerifyToken(bizType), observerListener, excuteTransformer, isDialog);
    }
}
