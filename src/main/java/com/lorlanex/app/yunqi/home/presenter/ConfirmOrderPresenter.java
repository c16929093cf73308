/*
 * Backs order confirmation with two separate requests on one model: one fetches a String of user
 * info, and the other buys goods by id and returns a String. Both bind to the view's lifecycle
 * when started and deliver results, or the error message and code, only if the view is still
 * attached. Nothing links the two calls, so their order is the caller's choice.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.ConfirmOrderModel;

public class ConfirmOrderPresenter extends HomeContract.AstractConfirmOrderPresenter {
    private Context mContext;
    private ConfirmOrderModel mModel;

    public ConfirmOrderPresenter(Context context) {
        mContext = context;
        mModel = new ConfirmOrderModel();
    }

    @Override
    public void onGetUserWxInfo(boolean isShowProgress) {
        mModel.onGerUserWxInfo(mContext, isShowProgress, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // Both success paths cast the raw result to String. Each endpoint must
                    // therefore return a string result, or the cast throws.
                    getView().onGetUserWxInfoSuccess((String) t.getResult());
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
    public void onBuyGoods(String id, boolean isShowProgress) {
        // id is forwarded as given, with no check for null or empty.
        mModel.onBuyGoods(mContext, id, isShowProgress, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onBuyGoodsSuccess((String) t.getResult());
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
