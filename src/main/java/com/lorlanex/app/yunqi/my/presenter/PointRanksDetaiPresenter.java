/*
 * Presenter for a user's energy-value detail page. onGetPointRanksDetail passes a JSON request
 * body built by the caller to PointRanksDetailModel, together with the stored Context and the
 * view's lifecycle binding. It then gives the unwrapped PointRanksDetailBean to the view, or sends
 * failures to onError.
 */
package com.lorlanex.app.yunqi.my.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.my.bean.PointRanksDetailBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.model.PointRanksDetailModel;

/**
 * 用户能量值详情页
 */
public class PointRanksDetaiPresenter extends MyContract.AbstractPointRanksDetailPresenter {
    private Context mContext;
    private PointRanksDetailModel mModel;

    public PointRanksDetaiPresenter(Context context) {
        mContext = context;
        mModel = new PointRanksDetailModel();
    }

    @Override
    public void onGetPointRanksDetail(String json, boolean isBlockRequest) {
        // json is forwarded as it is, with no parsing. The view must be attached here because
        // getView() is used without a null check. The callbacks check it again because the view
        // may be gone when the response returns.
        mModel.onGetPointRanksDetail(mContext, json, isBlockRequest,
                getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<PointRanksDetailBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PointRanksDetailBean> t) {
                        if (getView() != null) {
                            getView().onGetPointRanksDetailSuccess(t.getResult());
                        }
                    }

                    @Override
                    public void onError(String errorMsg, int code) {
                        if (getView() != null) {
                            getView().onError(errorMsg, code);
                        }

                    }
                });
    }
}
