/*
 * Loads one page of the daily-question list. onGetEveryDayOneTestList passes its three ints and
 * showLoading to the model created in the constructor, along with the view's bindLifecycle
 * transformer. The listener forwards the cast result bean, or the error, to the view while
 * getView() is still non-null.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.EveryDayOneTestBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.EveryDayOneTestModel;

public class EveryDayOneTestPresenter extends HomeContract.AbstractEveryDayOneTestPresenter {

    private Context mContext;

    private EveryDayOneTestModel mModel;

    public EveryDayOneTestPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new EveryDayOneTestModel();
    }

    @Override
    public void onGetEveryDayOneTestList(int eleType, int pageNo, int pageSize, boolean showLoading) {
        // getView() is dereferenced here without a check, so the view must be set before this
        // call. eleType, pageNo and pageSize keep their positional order all the way to the
        // service.
        mModel.onGetEveryDayOneTestList(mContext, eleType, pageNo, pageSize, showLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse t) {
                if (getView() != null) {
                    getView().onGetEveryDayOneTestListSuccess((EveryDayOneTestBean) t.getResult());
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
