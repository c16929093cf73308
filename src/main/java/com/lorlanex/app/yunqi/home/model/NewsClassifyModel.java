/*
 * Issues the two requests a news category screen needs: the category lookup by parentCode and
 * level, and the paged article list. Each builds one API service observable and passes it to the
 * inherited subscribe, with the listener, the transformer and isDialog unchanged. It keeps no
 * fields, so one instance can serve all requests.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class NewsClassifyModel<T> extends BaseModel {
    public void onGetNewsClassify(Context mContext, String parentCode, int level, boolean isDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onGetNewsClassify(parentCode, level), observerListener
                , observableTransformer, isDialog);
    }

    /**
     * Identical to HomeModel.onGetNewsList, so a change to the service call belongs in both
     * places.
     */
    public void onGetNewsList(Context mContext, String categoryid, int pageindex, int pagesize, boolean isDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onGetNewsList(categoryid, pageindex, pagesize), observerListener
                , observableTransformer, isDialog);
    }
}
