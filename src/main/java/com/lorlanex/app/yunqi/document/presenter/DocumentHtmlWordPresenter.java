/*
 * Loads a document's HTML content from a given url through DocumentHtmlWordModel and delivers it
 * to the view as a String, or forwards the model's error message and code to the view's onError.
 */
package com.lorlanex.app.yunqi.document.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.document.contract.DocumentContract;
import com.lorlanex.app.yunqi.document.model.DocumentHtmlWordModel;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

public class DocumentHtmlWordPresenter extends DocumentContract.AbstractDocumentHtmlWordPresenter {
    private Context mContext;
    private DocumentHtmlWordModel mModel;
    public DocumentHtmlWordPresenter(Context context){
        this.mContext=context;
        mModel=new DocumentHtmlWordModel();
    }
    @Override
    public void onGetDocumentHtmlWordContent(String url, boolean isDialog) {
        // Binds the request to the view's lifecycle; getView() must be non-null at call time.
        mModel.onGetDocumentHtmlWordContent(mContext, url, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // getResult() is cast to String, so the model has to deliver the body as text;
                    // a null result passes through unchanged.
                    getView().onGetDocumentHtmlWordContentSuccess((String) t.getResult());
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
