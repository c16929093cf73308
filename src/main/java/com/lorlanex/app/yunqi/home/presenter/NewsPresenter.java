/*
 * Serves a news category screen with two requests on one NewsClassifyModel made in the
 * constructor: the categories for parentCode and level, and a page of articles for a category.
 * Both read the payload through getInfo() and cast it to the bean the view expects. The view is
 * called only while getView() is non-null.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.NewsBean;
import com.lorlanex.app.yunqi.home.bean.NewsClassifyBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.NewsClassifyModel;

public class NewsPresenter extends HomeContract.AbstractNewsPresenter {

    private Context mContext;

    private NewsClassifyModel mModel;

    public NewsPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new NewsClassifyModel();
    }

    @Override
    public void onGetNewsClassify(String parentCode, int level, boolean showLoading) {
        // getView() must be non-null here, because bindLifecycle is called on it without a check
        // before the request starts.
        mModel.onGetNewsClassify(mContext, parentCode, level, showLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse t) {
                if (getView() != null) {
                    // A payload that is not a NewsClassifyBean throws ClassCastException here.
                    getView().onGetNewsClassifySuccess((NewsClassifyBean) t.getInfo());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView() != null) {
                    getView().onError(errorMsg, errorCode);
                }
            }
        });
    }

    @Override
    public void onGetNewsList(String categoryid, int pageindex, int pagesize, boolean showLoading) {
        mModel.onGetNewsList(mContext, categoryid, pageindex, pagesize, showLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse t) {
                if (getView() != null) {
                    // This presenter reports the list through onGetNewsListSuccess, while
                    // HomePresenter uses onGetNewsList for the same service call.
                    getView().onGetNewsListSuccess((NewsBean) t.getInfo());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView() != null) {
                    getView().onError(errorMsg, errorCode);
                }
            }
        });
    }
}
