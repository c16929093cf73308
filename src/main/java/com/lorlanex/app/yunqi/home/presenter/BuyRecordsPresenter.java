/*
 * Loads purchase records for the view. A JSON request body is passed through the model, the call
 * is bound to the view's lifecycle, and the BuyRecordsBean result or the error goes back to the
 * view.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.BuyRecordsBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.BuyRecordsModel;

public class BuyRecordsPresenter extends HomeContract.AbsractBuyRecordsPresenter {

    private Context mContext;
    private BuyRecordsModel mModel;

    public BuyRecordsPresenter(Context context) {
        mContext = context;
        mModel = new BuyRecordsModel();
    }

    @Override
    public void onGetBuyRecords(String json, boolean isShowProgress) {
        // json is forwarded untouched. The view must be attached now, since getView() is used
        // without a null check before the request is made.
        mModel.onGetBuyRecords(mContext, json, isShowProgress, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<BuyRecordsBean>>() {
            @Override
            public void onSuccess(BaseResponse<BuyRecordsBean> t) {
                if (getView() != null) {
                    getView().onGetBuyRecordsSuccess(t.getResult());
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
