/*
 * Serves the graphic-lesson screen by wrapping three API service calls in BaseModel's subscribe.
 * Each call forwards the caller's listener, transformer and dialog flag. It holds no state, and
 * every result comes back only through the listener passed to that call.
 */
package com.lorlanex.app.yunqi.course.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class CourseGraphicModel<T> extends BaseModel {

    /**
     * Fetches graphic content through the same onGetClassDetail service call that ClassDetailModel
     * uses, so the response has the class-detail shape for the given courseId and lessonId.
     */
    public void onGetCourseGraphic(Context context, String courseId, String lessonId, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        subscribe(context, Api.getApiService().onGetClassDetail(courseId, lessonId), observerListener, excuteTransformer, isDialog);
    }


    /**
     * 获取学习目录列表
     */
    public void onGetCourseDirectory(Context context, String courseId, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        subscribe(context, Api.getApiService().onGetCourseDirectory(courseId), observerListener, excuteTransformer, isDialog);
    }

    /**
     * 完成学习课程相应课节时候调用此接口
     *
     * @param context
     * @param courseId
     * @param lessonId
     * @param uid
     * @param isDialog
     * @param excuteTransformer
     * @param observerListener
     */
    public void onFinishLeamClass(Context context, String courseId, String lessonId, String uid, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        subscribe(context, Api.getApiService().onFinishLeamClass(courseId, lessonId, uid), observerListener, excuteTransformer, isDialog);
    }

}
