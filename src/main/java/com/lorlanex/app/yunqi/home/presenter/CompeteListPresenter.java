/*
 * Fetches one page of competitions and hands the list to the view, or the error message and code
 * on failure. The request is tied to the view's lifecycle.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.CompeteListModel;

import java.util.List;

public class CompeteListPresenter extends HomeContract.AbstractCompetePresenter {
    private Context mContext;
    private CompeteListModel mModel;

    public CompeteListPresenter(Context context) {
        mContext = context;
        mModel = new CompeteListModel();
    }

    @Override
    public void onGetCompeteList(int pageNo, int pageSize, boolean isShowProgress) {
        // pageNo and pageSize pass through unchanged.
        mModel.onGetCompeteList(mContext, pageNo, pageSize, isShowProgress, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // The raw listener forces a cast to a raw List, so the element type is not
                    // checked here. A non-List result throws ClassCastException in this callback.
                    getView().onGetCompeteListSuccess((List) t.getResult());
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
