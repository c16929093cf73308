/*
 * Builds course category requests from the shared Api service and hands each one, with the
 * caller's listener, scheduler transformer and dialog flag, to the inherited subscribe. The model
 * keeps no state, so one instance can serve repeated calls.
 */
package com.lorlanex.app.yunqi.course.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 课程分类
 */
public class CourseClassifyModel<T> extends BaseModel {

    /**
     * 获取有层级的课程分类
     */
    public void onGetCourseClassify(Context context, int level, boolean isDialog, ObservableTransformer<T, T> rxSchedulerTransformer, ObserverResponseListener listener) {
        // subscribe takes the listener before the transformer, which is the reverse of this
        // method's parameter order, so keep that order when adding calls.
        subscribe(context, Api.getApiService().onGetCourseClassify(level), listener, rxSchedulerTransformer, isDialog);
    }

    /**
     * 根据父级ID获取下级分类列表
     */
    public void onGetCourseChildClassify(Context context, String id, boolean isDialog, ObservableTransformer<T, T> rxSchedulerTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetCourseChildClassify(id), listener, rxSchedulerTransformer, isDialog);
    }

    /**
     * 分类列表课程
     */
    public void onGetCourseList(Context context, String categoryId, int sort, int pageNo, int pageSize, boolean isDialog, ObservableTransformer<T, T> rxSchedulerTransformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetCourseList(categoryId, sort, pageNo, pageSize), listener, rxSchedulerTransformer, isDialog);
    }
}
