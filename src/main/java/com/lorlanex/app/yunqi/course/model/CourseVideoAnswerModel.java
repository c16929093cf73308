/*
 * Requests one page of a video lesson's pop-up questions with the user's answers, through
 * BaseModel.subscribe.
 */
package com.lorlanex.app.yunqi.course.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 视频课程弹题作答列表
 */
public class CourseVideoAnswerModel<T> extends BaseModel {

    /**
     * id, pageNo and pageSize go straight to the API. The reply returns through observerListener.
     */
    public void onGetVideoCourseAnswerList(Context context, String id, int pageNo, int pageSize, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetVideoCourseAnswerList(id, pageNo, pageSize), observerListener, excuteTransformer, isDialog);
    }
}
