/*
 * Sends a paged course search, built from the shared Api service, to the inherited subscribe, with
 * the keyword, page number and page size passed through unchanged.
 */
package com.lorlanex.app.yunqi.course.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 课程搜索
 */
public class CourseSearchModel<T> extends BaseModel {

    /**
     * 搜索课程
     */
    public void onGetSearchResult(Context context, String esValue, int pageNo, int pageSize, boolean isDialog, ObservableTransformer<T, T> rxSchedulerTransformer, ObserverResponseListener listener) {
        // No check on pageNo or pageSize is made here.
        subscribe(context, Api.getApiService().onGetCourseSearchResult(esValue, pageNo, pageSize), listener, rxSchedulerTransformer, isDialog);
    }
}
