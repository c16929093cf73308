/*
 * Backs the collected-documents list: it pages collected documents through CollectDocumentModel
 * and deletes favourites, forwarding the results to the view. Both calls take the view's
 * bindLifecycle() transformer at call time, so a view must be attached. Both deliver replies only
 * while getView() is non-null, and errors from either call reach the same onError.
 */
package com.lorlanex.app.yunqi.my.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.document.bean.DocumentBean;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.model.CollectDocumentModel;

/**
 * “资料”模块Presenter
 * <p>
 * 获取资料列表
 * 删除收藏
 */

public class CollectDocumentPresenter extends MyContract.AbstractCollectDocumentPresenter {

    private Context mContext;
    private CollectDocumentModel mModel;

    public CollectDocumentPresenter(Context context) {
        mContext = context;
        mModel = new CollectDocumentModel();
    }

    //获取资料列表
    @Override
    public void onGetCollectDocument(int start, int length, boolean isDialog) {
        mModel.onGetCollectDocument(mContext, start, length, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // The page arrives as a single DocumentBean cast from getResult(), not as a
                    // list; a different payload type throws ClassCastException.
                    getView().onGetCollectDocumentSuccess((DocumentBean) t.getResult());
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
        // jsonString is passed to the model unchanged; success carries no data, so the view is
        // only told that the delete went through.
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
