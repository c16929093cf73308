/*
 * Drives the settings screen through SettingModel. Each of the four actions forwards the stored
 * context, the view's lifecycle transformer and a listener, which reports success or the error
 * message and code to the view. Bind, unbind and logout discard the response body and only signal
 * success, while the user info call passes its result on as a UserInfoBean. Every callback
 * rechecks that a view is attached before delivering.
 */
package com.lorlanex.app.yunqi.my.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.my.bean.UserInfoBean;
import com.lorlanex.app.yunqi.my.contract.SettingContract;
import com.lorlanex.app.yunqi.my.model.SettingModel;

public class SettingPresenter extends SettingContract.Presenter {

    private Context mContext;
    private SettingModel mSettingModel;

    /**
     * Each presenter builds its own model here and keeps the context for every later request.
     */
    public SettingPresenter(Context tContext) {
        mSettingModel = new SettingModel();
        mContext = tContext;
    }

    @Override
    public void onBindWx(String requestStr, boolean isShowDialog) {
        // The view must be attached when this runs, since its lifecycle transformer is taken
        // before the request is sent.
        mSettingModel.onBindWx(mContext, requestStr, isShowDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse response) {
                if (getView() != null) {
                    // Only success is signalled; nothing from the response is passed to the view.
                    getView().onBindWxSuccess();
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
    public void onUnbindWx(boolean isShowDialog) {
        mSettingModel.onUnbindWx(mContext, isShowDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse response) {
                if (getView() != null) {
                    getView().onUnbindWxSuccess();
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
    public void onLogout(boolean isShowDialog) {
        // Errors from logout reach the same onError as the other actions, so the view cannot tell
        // which request failed from the callback alone.
        mSettingModel.onLogout(mContext, isShowDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse response) {
                if (getView() != null) {
                    getView().onLogoutSuccess();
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
    public void onGetUserInfo(boolean isShowDialog) {
        mSettingModel.onGetUserInfo(mContext, isShowDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse response) {
                if (getView() != null) {
                    getView().onGetUserInfoSuccess((UserInfoBean) response.getResult());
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
