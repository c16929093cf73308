/*
 * Serves the store screen with two requests through StoreModel. One reads the integral balance,
 * which reaches the view as a String. The other reads a goods list described by a caller-supplied
 * JSON string, which reaches the view as a GoodsBean. Both requests share the constructor's
 * context and route failures to the view's onError.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.GoodsBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.StoreModel;

public class StorePresenter extends HomeContract.AbstractStorePresenter{

    private StoreModel mModel;
    private Context mContext;

    public StorePresenter(Context context){
        this.mContext=context;
        mModel = new StoreModel();
    }

    @Override
    public void onGetIntegralBalance(boolean showDialog) {
        // The balance arrives in an untyped BaseResponse and is cast to String in the success
        // callback, so a non-string result would throw ClassCastException there.
        mModel.onGetIntegralBalance(mContext, showDialog, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                if (getView()!=null){
                    getView().onGetIntegralBalanceSuccess((String)response.getResult());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView()!=null){
                    getView().onError(errorMsg,errorCode);
                }
            }
        });
    }

    @Override
    public void onGetGoodsList(String reqJson, boolean showDialog) {
        // With no view attached, no request is sent and no callback fires, since bindLifecycle
        // needs the view.
        if (getView()==null) {
            return;
        }
        mModel.onGetGoodsList(mContext, reqJson, showDialog, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<GoodsBean>>() {

            @Override
            public void onSuccess(BaseResponse<GoodsBean> storeBeanResponse) {
                if (getView()!=null){
                    // Success is reported through onGetStoreListSuccess with the GoodsBean exactly
                    // as the response holds it.
                    getView().onGetStoreListSuccess(storeBeanResponse.getResult());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView()!=null){
                    getView().onError(errorMsg,errorCode);
                }
            }
        });
    }
}
