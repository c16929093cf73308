/*
 * Turns course detail, catalogue, favourite and certification requests into observables from the
 * shared Api service. It passes each one to the inherited subscribe along with the caller's
 * listener, scheduler transformer and dialog flag. Nothing is stored between calls, so the methods
 * may be called in any order.
 */
package com.lorlanex.app.yunqi.course.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 课程详情
 */
public class CourseDetailModel<T> extends BaseModel {

    /**
     * 获取课程详情
     */
    public void onGetCourseDetail(Context context, String courseId, boolean isDialog, ObservableTransformer<T, T> rxSchedulerTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetCourseDetail(courseId), listener, rxSchedulerTransformer, isDialog);
    }

    /**
     * 获取课程目录
     */
    public void onGetCourseDirectory(Context context, String courseId, boolean isDialog, ObservableTransformer<T, T> rxSchedulerTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetCourseDirectory(courseId), listener, rxSchedulerTransformer, isDialog);
    }

    /**
     * 课程收藏
     */
    public void onCourseCollect(Context context, String request, boolean isDialog, ObservableTransformer<T, T> rxSchedulerTransformer, ObserverResponseListener listener) {
        // request goes to the service exactly as given; the presenter passes its requestJson
        // argument here unchanged, so any encoding happens before this call.
        subscribe(context, Api.getApiService().onCourseCollect(request), listener, rxSchedulerTransformer, isDialog);
    }

    /**
     * 取消课程收藏
     */
    public void onCourseCollectCancel(Context context, String request, boolean isDialog, ObservableTransformer<T, T> rxSchedulerTransformer, ObserverResponseListener listener) {
        // Takes the same kind of request string as onCourseCollect; the two calls differ only in
        // the service endpoint they use.
        subscribe(context, Api.getApiService().onCourseCollectCancel(request), listener, rxSchedulerTransformer, isDialog);
    }

    /**
     * 开通课程
     */
    public void onOpenCourse(Context context, String courseId, boolean isDialog, ObservableTransformer<T, T> rxSchedulerTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onOpenCourse(courseId), listener, rxSchedulerTransformer, isDialog);
    }

    /**
     * 获取认证信息
     */
    public void onGetCertificationInfo(Context context, boolean isDialog, ObservableTransformer<T, T> rxSchedulerTransformer, ObserverResponseListener listener) {
        // This is the only call here without an id argument; the service method is invoked with no
        // parameters.
        subscribe(context, Api.getApiService().onGetCertificationInfo(), listener, rxSchedulerTransformer, isDialog);
    }
}
