/*
 * Issues the course and class comment requests without keeping any state between calls. Each
 * method builds one call on the shared API service. It hands that call to the subscribe inherited
 * from BaseModel, together with the caller's listener, transformer and dialog flag. Results and
 * errors reach the caller only through the ObserverResponseListener it passes in, so the methods
 * can be called in any order.
 */
package com.lorlanex.app.yunqi.course.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 课程评价model
 */
public class CourseCommentModel<T> extends BaseModel {

    /**
     * Requests one page of a course's comments. pageNo and pageSize go to the service unchanged,
     * so the paging convention, such as the first page number and any size limits, is decided by
     * the server.
     */
    public void onGetCourseCommentList(Context context, String courseId, int pageNo, int pageSize, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        subscribe(context, Api.getApiService().onGetCourseCommentList(courseId, pageNo, pageSize), observerListener, excuteTransformer, isDialog);
    }

    /**
     * @param context
     * @param courseId
     * @param isDialog
     * @param excuteTransformer
     * @param observerListener
     */
    public void onGetMyCourseComment(Context context, String courseId, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        subscribe(context, Api.getApiService().onGetMyCourseComment(courseId), observerListener, excuteTransformer, isDialog);
    }

    /**
     * 发表课件评价
     *
     * @param context
     * @param courseId
     * @param userId
     * @param score
     * @param message
     * @param isDialog
     * @param excuteTransformer
     * @param observerListener
     */
    public void onSendCourseComment(Context context, String courseId, String userId, String score, String message, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        // Score and message are sent as strings exactly as given. No range or empty-value check
        // happens here.
        subscribe(context, Api.getApiService().onSendCourseComment(courseId, userId, score, message), observerListener, excuteTransformer, isDialog);
    }

    /**
     * Pages through a class's comments rather than a course's, passing page and count straight to
     * the service.
     */
    public void onGetClassComment(Context context, String classId, int page, int count, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        subscribe(context, Api.getApiService().onGetClassComment(classId, page, count), observerListener, excuteTransformer, isDialog);
    }


    /**
     * 新版发表课件评价
     *
     * @param context
     * @param params
     * @param isDialog
     * @param excuteTransformer
     * @param observerListener
     */
    public void onSendCourseCommentNew(Context context, String params, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        subscribe(context, Api.getApiService().onSendCourseCommentNew(params), observerListener, excuteTransformer, isDialog);
    }
}
