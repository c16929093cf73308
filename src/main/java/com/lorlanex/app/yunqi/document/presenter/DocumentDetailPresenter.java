/*
 * Fetches one document's detail and sends collect and collect-cancel requests for it, each through
 * the same DocumentDetailModel, then reports the outcome to the attached view. Each call passes
 * the view's bindLifecycle transformer so the request follows the view's lifecycle. Each listener
 * re-reads getView() and skips delivery when it returns null. All three requests report failures
 * through the view's single onError.
 */
package com.lorlanex.app.yunqi.document.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.document.bean.DocumentDetailBean;
import com.lorlanex.app.yunqi.document.contract.DocumentContract;
import com.lorlanex.app.yunqi.document.model.DocumentDetailModel;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

public class DocumentDetailPresenter extends DocumentContract.AbstractDocumentDetailPresenter {
    /**
     * Context handed to the model on every request, held for the presenter's lifetime.
     */
    private Context mContext;
    private DocumentDetailModel mModel;
    public DocumentDetailPresenter(Context context){
        this.mContext=context;
        mModel=new DocumentDetailModel();
    }
    @Override
    public void onGetDocumentDetail(String id, boolean isDialog) {
        // getView() is dereferenced here without a check, so this must be called while a view is
        // attached; the listener runs later, which is why it checks again.
        mModel.onGetDocumentDetail(mContext, id, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // The result is cast to DocumentDetailBean, so a model returning any other
                    // type would throw ClassCastException here.
                    getView().onGetDocumentDetailSuccess((DocumentDetailBean) t.getResult());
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
    public void onDocumentCollect(String requestJson, boolean isDialog) {
        mModel.onDocumentCollect(mContext, requestJson, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // The response payload is ignored; only the fact of success is reported.
                    getView().onDocumentCollectSuccess();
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
    public void onDocumentCollectCancel(String requestJson, boolean isDialog) {
        mModel.onDocumentCollectCancel(mContext, requestJson, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onDocumentCollectCancelSuccess();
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
