/*
 * Presenter for the goods-detail screen: each request is handed to a GoodsDetailModel with the
 * stored Context, the isDialog flag and the view's bindLifecycle() value, and the model's answer
 * is routed back to the view. Successes go to a view method that belongs to that request, and
 * failures go to the shared onError. The view must be attached when a request starts, because
 * getView() is used there without a null check.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.GoodsDetailBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.GoodsDetailModel;

/**
 * 描    述：商品详情
 */

public class GoodsDetailPresenter extends HomeContract.AstractGoodsDetailPresenter{
    private Context mContext;

    private GoodsDetailModel mModel;

    public GoodsDetailPresenter(Context context) {
        mContext = context;
        mModel = new GoodsDetailModel();
    }

    @Override
    public void onGetGoodsDetail(String id, boolean isDialog) {
        // The listener is raw, so the result is cast below; the model must place a GoodsDetailBean
        // in getResult() or the cast throws ClassCastException.
        mModel.onGetGoodsDetail(mContext, id, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                // This is checked again because the response arrives later, and by then getView()
                // may return null.
                if (getView() != null) {
                    getView().onGetGoodsDetailSuccess((GoodsDetailBean) t.getResult());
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
    public void onGetIntegralBalance(boolean isDialog) {
        // This follows the same flow as onGetGoodsDetail, but the balance comes back as
        // getResult() cast to String.
        mModel.onGetIntegralBalance(mContext, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onGetIntegralBalanceSuccess((String) t.getResult());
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
