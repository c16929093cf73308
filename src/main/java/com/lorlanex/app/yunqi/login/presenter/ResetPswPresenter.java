/*
 * Runs the password reset: onResetPsw passes the caller's phone, new password and code to
 * ResetPswModel with the view's bindLifecycle() transformer. The listener reports
 * onResetPswSuccess, or the error message and code, to the view if it is still attached.
 */
package com.lorlanex.app.yunqi.login.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.login.contract.ResetPswContract;
import com.lorlanex.app.yunqi.login.model.ResetPswModel;

public class ResetPswPresenter extends ResetPswContract.Presenter {

    private Context mContext;
    private ResetPswModel mModel;

    public ResetPswPresenter(Context context) {
        mContext = context;
        mModel = new ResetPswModel();
    }

    @Override
    public void onResetPsw(String phone, String psw, String code, boolean isDialog) {
        mModel.onResetPsw(mContext, phone, psw, code, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // The response result is ignored; reaching onSuccess is the only signal the
                    // view needs.
                    getView().onResetPswSuccess();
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
