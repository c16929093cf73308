/*
 * Drives the login screen's three requests, onLogin, onWxLogin and onGetCode, through one
 * LoginModel that uses the context given at construction. Each method passes the view's
 * bindLifecycle() transformer and a listener that forwards success or error to the view. The
 * listener checks getView() again, because the view may be gone by the time the response arrives.
 */
package com.lorlanex.app.yunqi.login.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.login.bean.LoginBean;
import com.lorlanex.app.yunqi.login.bean.RequestLogin;
import com.lorlanex.app.yunqi.login.contract.LoginContract;
import com.lorlanex.app.yunqi.login.model.LoginModel;

public class LoginPresenter extends LoginContract.Presenter {

    /**
     * The context passed to every model call, held for the presenter's whole life.
     */
    private Context mContext;
    private LoginModel mModel;

    public LoginPresenter(Context context) {
        mContext = context;
        mModel = new LoginModel();
    }

    @Override
    public void onLogin(RequestLogin requestLogin, boolean isDialog) {
        // On success the response result is cast to LoginBean, so the service result for this call
        // must deserialize to that type.
        mModel.onLogin(mContext, requestLogin, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onLoginSuccess((LoginBean) t.getResult());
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
    public void onWxLogin(String requestJson, boolean isDialog) {
        // Same flow as onLogin, but the request is the caller's prebuilt JSON and success goes to
        // onWxLoginSuccess.
        mModel.onWxLogin(mContext, requestJson, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onWxLoginSuccess((LoginBean) t.getResult());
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
    public void onGetCode(String requestJson, boolean isDialog) {
        // A code request yields no data to show, so on success the view is only notified.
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
}
