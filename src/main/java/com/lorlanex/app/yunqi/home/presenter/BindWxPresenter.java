/*
 * Fetches a single String result from the model's bind QR-code request and hands it to the view,
 * or forwards the error message and code. The Context from the constructor is reused for the
 * request.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.BindWxModel;

public class BindWxPresenter extends HomeContract.AbsractBindWxPresenter {
    private Context mContext;
    private BindWxModel mModel;

    public BindWxPresenter(Context context) {
        this.mContext = context;
        mModel = new BindWxModel();
    }

    @Override
    public void onGetBindWxQrCode(boolean isShowProgress) {
        mModel.onGetBindWxQrCode(mContext, isShowProgress, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // The listener is raw, so the result is cast here. If the response carries
                    // anything other than a String, the cast throws ClassCastException inside
                    // onSuccess.
                    getView().onGetBindWxQrCodeSuccess((String) t.getResult());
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
