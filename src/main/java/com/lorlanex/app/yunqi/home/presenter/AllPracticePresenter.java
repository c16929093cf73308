/*
 * Loads a page of practice data. The model runs the request bound to the view's lifecycle, and the
 * listener returns either the AllPracticeBean result or the error message and code to the view.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.AllPracticeBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.AllPracticeModel;

public class AllPracticePresenter extends HomeContract.AbsractAllPracticePresenter {
    private Context mContext;
    private AllPracticeModel mModel;

    public AllPracticePresenter(Context context) {
        mContext = context;
        mModel = new AllPracticeModel();
    }

    @Override
    public void onGetAllPractice(int pageNo, int pageSize, boolean isShowProgress) {
        // getView() is used here without a check, so the view must be attached when the request
        // starts. The callbacks check again because the view may be gone by the time the response
        // arrives.
        mModel.onGetAllPractice(mContext, pageNo, pageSize, isShowProgress, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<AllPracticeBean>>() {
            @Override
            public void onSuccess(BaseResponse<AllPracticeBean> t) {
                if (getView() != null) {
                    getView().onGetAllPracticeSuccess(t.getResult());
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
