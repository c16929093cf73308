/*
 * Network calls for a face-session screen: the session detail, clock-in info, the clock-in itself
 * and an access-code check. Each method builds one API observable and forwards it, with the
 * listener, the transformer and the dialog flag, to BaseModel.subscribe. The class keeps no state.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class FaceDetailModel<T> extends BaseModel {

    /**
     * Both the class id and the face id are required by the endpoint.
     */
    public void onGetFaceDetail(Context context, String classId, String faceId, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetFaceDetail(classId, faceId), observerListener,
                transformer, isShowDialog);
    }

    /**
     * sessionId is an int while faceCourseId is a string, matching the API method's signature.
     */
    public void onGetAppClockInfo(Context context, String faceCourseId, int sessionId, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetAppClockInfo(faceCourseId, sessionId), observerListener,
                transformer, isShowDialog);
    }

    /**
     * The clock-in body is a string prepared by the caller.
     */
    public void clockIn(Context context, String json, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().clockIn(json), observerListener,
                transformer, isShowDialog);
    }

    /**
     * Sends the code together with the class and user ids, in that order.
     */
    public void onCheckCode(Context context, String accessCode, String classId, String userId, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onCheckCode(accessCode, classId, userId), observerListener,
                transformer, isShowDialog);
    }

}
