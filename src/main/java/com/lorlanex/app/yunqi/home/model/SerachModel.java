/*
 * Sends the search requests of the API service: one over all kinds of content, one each for
 * courses, news and documents, and one that opens a course. Each method builds its call and passes
 * it, with the caller's listener, transformer and dialog flag, to BaseModel.subscribe. Nothing is
 * stored between calls.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 搜索
 */
public class SerachModel<T> extends BaseModel {

    /**
     * esValue is the search text; it reaches the service as given, with no trimming or empty
     * check.
     */
    public void onSerachAll(Context context, String esValue, int pageNo, int pageSize, boolean isDialog
            , ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onSerachAll(esValue, pageNo, pageSize), observerListener, transformer, isDialog);
    }

    /**
     * The three per-kind searches take the same arguments as onSerachAll and differ only in the
     * service call they build.
     */
    public void onSearchCourse(Context context, String esValue, int pageNo, int pageSize, boolean isDialog
            , ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetCourseSearchResult(esValue, pageNo, pageSize), observerListener, transformer, isDialog);
    }

    public void onSearchNews(Context context, String esValue, int pageNo, int pageSize, boolean isDialog
            , ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onSearchNews(esValue, pageNo, pageSize), observerListener, transformer, isDialog);
    }

    public void onSearchDocument(Context context, String esValue, int pageNo, int pageSize, boolean isDialog
            , ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onSearchDocument(esValue, pageNo, pageSize), observerListener, transformer, isDialog);
    }

    /**
     * Opening a course needs only its id; there are no paging arguments.
     */
    public void onOpenCourse(Context context, String courseId, boolean isDialog
            , ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onOpenCourse(courseId), observerListener, transformer, isDialog);
    }
}
