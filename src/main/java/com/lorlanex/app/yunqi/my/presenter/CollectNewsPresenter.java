/*
 * Pages collected news items through CollectNewsModel and removes favourites, in the same shape as
 * the documents presenter. Each request is started with the view's bindLifecycle() transformer,
 * which needs an attached view at call time. Replies are dropped if getView() returns null by
 * then, and failures from both requests go to one onError.
 */
package com.lorlanex.app.yunqi.my.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.my.bean.CollectNewsBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.model.CollectNewsModel;

/**
 * “资讯”模块Presenter
 * <p>
 * 获取资讯列表
 * 删除收藏
 */

public class CollectNewsPresenter extends MyContract.AbstractCollectNewsPresenter {

    private Context mContext;
    private CollectNewsModel mModel;

    public CollectNewsPresenter(Context context) {
        mContext = context;
        mModel = new CollectNewsModel();
    }

    //获取资讯列表
    @Override
    public void onGetCollectNews(int start, int length, boolean isDialog) {
        mModel.onGetCollectNews(mContext, start, length, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // getResult() is cast to CollectNewsBean, one object for the whole page; a
                    // mismatched payload throws ClassCastException here.
                    getView().onGetCollectNewsSuccess((CollectNewsBean) t.getResult());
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

    //删除收藏
    @Override
    public void onDeleteCollect(String jsonString, boolean isDialog) {
        // The deletion JSON is built by the caller and forwarded as-is; the success callback gets
        // nothing back from the response.
        mModel.onCollectDelete(mContext, jsonString, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onDeleteCollectSuccess();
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
