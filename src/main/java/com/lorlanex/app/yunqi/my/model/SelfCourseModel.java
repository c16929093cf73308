/*
 * Requests one page of the user's self-selected courses by passing the API call for the given page
 * number and size to the inherited subscribe, along with the caller's listener, transformer and
 * dialog flag; no state is kept between calls.
 */
package com.lorlanex.app.yunqi.my.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 描述：我的自选课
 */
public class SelfCourseModel<T> extends BaseModel {


    public void onGetSelfCourseList(Context tContext, int currentPage, int pageSize, boolean isShowDialog,
                                    ObservableTransformer<T, T> tObservableTransformer, ObserverResponseListener observerListener) {
        subscribe(tContext, Api.getApiService().onGetSelfCourseList(currentPage, pageSize), observerListener, tObservableTransformer, isShowDialog);
    }
}
