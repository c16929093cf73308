/*
 * Backs the phone-verification screen with two requests on one VerifyPhoneModel: onGetCode to have
 * a code sent and onVerifyCode to check it. Each forwards the caller's JSON unchanged and uses the
 * view's bindLifecycle() transformer. Each reports either a success without data or the error to
 * the view, if the view is still attached.
 */
package com.lorlanex.app.yunqi.login.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.login.contract.VerifyContract;
import com.lorlanex.app.yunqi.login.model.VerifyPhoneModel;

public class VerifyPhonePresenter extends VerifyContract.Presenter {

    private Context mContext;
    private VerifyPhoneModel mModel;

    public VerifyPhonePresenter(Context context) {
        mContext = context;
        mModel = new VerifyPhoneModel();
    }

    @Override
    public void onGetCode(String requestJson, boolean isDialog) {
        // getView() is used without a null check when the request starts, so the view must already
        // be attached.
        mModel.onGetCode(mContext, requestJson, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onGetCodeSuccess();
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
    public void onVerifyCode(String requestJson, boolean isDialog) {
        // Success carries no result; reaching onSuccess is the whole answer the view gets.
        mModel.onVerifyCode(mContext, requestJson, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onVerifyCodeSuccess();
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
