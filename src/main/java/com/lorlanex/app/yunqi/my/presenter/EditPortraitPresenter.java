/*
 * Sends two requests through EditPortraitModel. One carries a request string; the other is a
 * multipart upload of a file part plus a RequestBody of parameters. Success goes to a callback for
 * each request, and any failure goes to the view's shared onError. The view must be attached at
 * the moment each method is called.
 */
package com.lorlanex.app.yunqi.my.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.model.EditPortraitModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditPortraitPresenter extends MyContract.AbstractEditPortraitPresenter {
    private Context mContext;
    private EditPortraitModel mModel;

    public EditPortraitPresenter(Context context) {
        super();
        mContext = context;
        mModel = new EditPortraitModel();
    }

    @Override
    public void onEditPortrait(String request, boolean isShowDialog) {
        mModel.onEditPortrait(mContext, request, isShowDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onEditPortraitSuccess();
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
    public void onUploadPic(MultipartBody.Part file, RequestBody params, boolean isShowDialog) {
        // The file part and the params body are handed over unchanged; the caller builds both,
        // including their content type.
        mModel.onUploadPic(mContext, file, params, isShowDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // Unlike the other callback, this one reads getInfo() rather than getResult()
                    // and casts it to String; a non-String info value would throw
                    // ClassCastException.
                    getView().onUploadPicSuccess((String) t.getInfo());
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
