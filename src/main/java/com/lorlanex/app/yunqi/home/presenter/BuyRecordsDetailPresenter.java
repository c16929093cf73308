/*
 * Serves two independent requests through one model: loading a single RecordsBean by orderId, and
 * resetting a redpack send by orderNum. Each request binds to the view's lifecycle at call time.
 * Each callback checks the view again before delivering the result or the error message and code.
 * The two calls share only the context and model, so they can be made in either order.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.BuyRecordsBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.BuyRecordsDetailModel;

public class BuyRecordsDetailPresenter extends HomeContract.AbsractBuyRecordsDetailPresenter {
    private Context mContext;
    private BuyRecordsDetailModel mModel;

    public BuyRecordsDetailPresenter(Context context) {
        mContext = context;
        mModel = new BuyRecordsDetailModel();
    }

    @Override
    public void onGetBuyRecordsDetail(String orderId, boolean isShowProgress) {
        // The listener is typed, so t.getResult() already is a RecordsBean and needs no cast. A
        // null result reaches the view unchanged.
        mModel.onGetBuyRecordsDetail(mContext, orderId, isShowProgress, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<BuyRecordsBean.RecordsBean>>() {
            @Override
            public void onSuccess(BaseResponse<BuyRecordsBean.RecordsBean> t) {
                if (getView() != null) {
                    getView().onGetBuyRecordsDetailSuccess(t.getResult());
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
    public void onResetSendRedpack(String orderNum, boolean isShowProgress) {
        // Success carries no data here, and only the fact of completion reaches the view.
        mModel.onResetSendRedpack(mContext, orderNum, isShowProgress, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onResetSendRedpackSuccess();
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
