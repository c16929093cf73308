/*
 * Wraps five course-label and course requests, each handed to BaseModel.subscribe with the
 * caller's listener, transformer and dialog flag. No state is kept, so the calls need no set
 * order, and every result returns through the listener.
 */
package com.lorlanex.app.yunqi.course.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class NewCourseModel<T> extends BaseModel {

    /**
     * Requests the tag tree for the given profession.
     */
    public void onGetTreeTag(Context context, String profession, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetTreeTag(profession), listener, transformer, isShowDialog);
    }

    public void onSaveCourseLabel(Context context, String labelIds, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // labelIds is sent as one string, so the caller builds the combined id text.
        subscribe(context, Api.getApiService().onSaveCourseLabel(labelIds), listener, transformer, isShowDialog);
    }

    public void onGetCourseListByLabel(Context context, int labelType, String label, int pageIndex, int pageSize, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // labelType and label choose the filter, while pageIndex and pageSize pass through
        // unchanged.
        subscribe(context, Api.getApiService().onGetCourseListByLabel(labelType, label, pageIndex, pageSize), listener, transformer, isShowDialog);
    }

    public void onGetMyCourseLabel(Context context, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetMyCourseLabel(), listener, transformer, isShowDialog);
    }

    public void onOpenCourse(Context context, String courseId, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // Sends only the course id.
        subscribe(context, Api.getApiService().onOpenCourse(courseId), listener, transformer, isShowDialog);
    }
}
