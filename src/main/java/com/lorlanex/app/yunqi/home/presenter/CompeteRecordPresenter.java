/*
 * Loads one page of competition records and passes the list, or the error message and code, to the
 * view. The Context saved in the constructor is reused for each request.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.CompeteRecordModel;

import java.util.List;

public class CompeteRecordPresenter extends HomeContract.AbstractCompeteRecordPresenter {
    private Context mContext;
    private CompeteRecordModel mModel;

    public CompeteRecordPresenter(Context context) {
        mContext = context;
        mModel = new CompeteRecordModel();
    }

    @Override
    public void onGetCompeteRecord(int pageNo, int pageSize, boolean isShowProgress) {
        mModel.onGetCompeteRecord(mContext, pageNo, pageSize, isShowProgress, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // With the raw listener the result is cast to a raw List, and its elements are
                    // not checked. A null result passes through, while a non-List one throws
                    // ClassCastException here.
                    getView().onGetCompeteRecordSuccess((List) t.getResult());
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
