/*
 * Connects the favourites screen to CollectModel. Each request passes the view's lifecycle
 * transformer and a listener to the model. The listener turns the response into a typed success
 * callback, or forwards the error message and code to the view. The context given at construction
 * is reused for every request.
 */
package com.lorlanex.app.yunqi.my.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.my.bean.CollectBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.model.CollectModel;

/**
 * 描述：我的收藏
 */
public class CollectPresenter extends MyContract.AbstractCollectPresenter {

    private Context mContext;
    private CollectModel mModel;

    public CollectPresenter(Context tContext) {
        this.mContext = tContext;
        mModel = new CollectModel();
    }

    @Override
    public void onGetCollectList(int currentPage, int pageSize, boolean isShowDialog) {
        // getView() is read here when the request starts, so a view must be attached at call time.
        mModel.onGetCollectList(mContext, currentPage, pageSize, isShowDialog, getView().bindLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The callback runs after the request finishes, so the view is fetched
                        // again and delivery is skipped if it has gone.
                        if (getView() != null) {
                            // The cast assumes the list response's result is a CollectBean; any
                            // other type throws ClassCastException.
                            getView().onGetCollectListSuccess((CollectBean) response.getResult());
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        if (getView() != null) {
                            getView().onError(msg, code);
                        }
                    }
                });
    }

    @Override
    public void onDeleteCollect(String requestStr, boolean isShowDialog) {
        mModel.onCollectDelete(mContext, requestStr, isShowDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse response) {
                if (getView() != null) {
                    getView().onDeleteCollectSuccess();
                }
            }

            @Override
            public void onError(String msg, int code) {
                if (getView() != null) {
                    getView().onError(msg, code);
                }
            }
        });
    }
}
