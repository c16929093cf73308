/*
 * Requests a document list from a JSON request body, or a document tree by suite id, through one
 * DocumentModel, and relays each result or error to the attached view. Both calls bind to the
 * view's lifecycle when the request starts. Each callback re-checks getView(), so a response that
 * arrives when it returns null is dropped.
 */
package com.lorlanex.app.yunqi.document.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.document.bean.DocumentBean;
import com.lorlanex.app.yunqi.document.contract.DocumentContract;
import com.lorlanex.app.yunqi.document.model.DocumentModel;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import java.util.List;

public class DocumentPresenter extends DocumentContract.AbstractDocumentPresenter {
    private Context mContext;
    private DocumentModel mModel;

    public DocumentPresenter(Context context){
        this.mContext=context;
        mModel=new DocumentModel();
    }
    @Override
    public void onGetDocumentList(String requestJson, boolean isDialog) {
        mModel.onGetDocumentList(mContext, requestJson, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // Cast to DocumentBean and passed to the view as is.
                    getView().onGetDocumentListSuccess((DocumentBean) t.getResult());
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
    public void onGetDocumentTree(String suiteId, boolean isDialog) {
        mModel.onGetDocumentTree(mContext, suiteId, isDialog,getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // Raw List cast: element types are unchecked here, so the view receives
                    // whatever the model put in the result.
                    getView().onGetDocumentTreeSuccess((List) t.getResult());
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
