/*
 * Presenter for the points-gift screen: two requests go through an IntegralAwardModel, each with
 * the Context, the isDialog flag and the view's bindLifecycle() value. Results return through view
 * callbacks guarded by a null check, and errors go to the shared onError. getView() is used
 * without a check when each request starts, so the view must be attached before either method is
 * called.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.IntegralAwardShowBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.IntegralAwardModel;

/**
 *  积分好礼
 *
 */
public class IntegralAwardPresenter extends  HomeContract.AbsractIIntegralAwardPresenter{

    private Context mContext;

    private IntegralAwardModel mModel;

    public IntegralAwardPresenter(Context context) {
        mContext = context;
        mModel = new IntegralAwardModel();
    }

    @Override
    public void onGetIntegralAwardShow(boolean isDialog) {
        // The result is cast from a raw listener, so the model must put an IntegralAwardShowBean
        // in getResult().
        mModel.onGetIntegralAwardShow(mContext, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onGetIntegralAwardShowSuccess((IntegralAwardShowBean) t.getResult());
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
    public void onGetUseHandbook(boolean isDialog) {
        // The handbook result is also cast to IntegralAwardShowBean, the same type
        // onGetIntegralAwardShow uses, but it goes to the separate onGetUseHandbookSuccess
        // callback.
        mModel.onGetUseHandbook(mContext, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                // This skips delivery when the view has gone between request and response.
                if (getView() != null) {
                    getView().onGetUseHandbookSuccess((IntegralAwardShowBean) t.getResult());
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
