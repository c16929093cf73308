/*
 * Loads the daily learning detail, taking no parameter beyond the progress flag. It returns the
 * DailyLearningBean, or the error message and code, to the view.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.DailyLearningBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.DailyLearningModel;

public class DailyLearningPresenter extends HomeContract.AbsractDailyLearningPresenter {
    private Context mContext;
    private DailyLearningModel mModel;

    public DailyLearningPresenter(Context context) {
        mContext = context;
        mModel = new DailyLearningModel();
    }

    @Override
    public void onGetDailyLearningDetail(boolean isShowProgress) {
        // bindLifecycle() is called on getView() directly, so the view must be attached when the
        // request starts. It may be detached by the time a response arrives, which is why both
        // callbacks check for null before using it.
        mModel.onGetDailyLearningDetail(mContext, isShowProgress, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<DailyLearningBean>>() {
            @Override
            public void onSuccess(BaseResponse<DailyLearningBean> t) {
                if (getView() != null) {
                    getView().onGetDailyLearningDetailSuccess(t.getResult());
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
