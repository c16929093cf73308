/*
 * Loads the profile screen's data through two independent requests, user info and certification
 * info. Each goes through UserInfoModel with the view's lifecycle transformer. Each listener casts
 * the result to its bean type for the matching success callback, or passes the error to the shared
 * onError. The two calls share no state and can run in either order.
 */
package com.lorlanex.app.yunqi.my.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.my.bean.CertificationBean;
import com.lorlanex.app.yunqi.my.bean.UserInfoBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.model.UserInfoModel;

/**
 * 描述：个人信息
 */
public class UserInfoPresenter extends MyContract.AbstractUserInfoPresenter {
    private Context mContext;
    private UserInfoModel mModel;

    public UserInfoPresenter(Context tContext) {
        this.mContext = tContext;
        mModel = new UserInfoModel();
    }

    @Override
    public void onGetUserInfo(boolean isShowDialog) {
        mModel.onGetUserInfo(mContext, isShowDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse response) {
                if (getView() != null) {
                    // The cast assumes the result is a UserInfoBean; a different result type
                    // throws ClassCastException.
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

    @Override
    public void onGetCertificationInfo(boolean isShowDialog) {
        // Like the user info call, this reads getView() at once, so a view must be attached when
        // it is invoked.
        mModel.onGetCertificationInfo(mContext, isShowDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse response) {
                if (getView() != null) {
                    getView().onGetCertificationInfoSuccess((CertificationBean) response.getResult());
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
