/*
 * Fetches the unread message count for the main screen through MainModel and passes it to
 * onGetStemUnreadMsgNumSuccess as the raw String result, or else forwards the error message and
 * code. Both steps are skipped if the view has gone.
 */
package com.lorlanex.app.yunqi.main.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.main.contract.MainContract;
import com.lorlanex.app.yunqi.main.model.MainModel;

public class MainPresenter extends MainContract.AbstractMainPresenter {

    private Context mContext;
    private MainModel mModel;

    public MainPresenter(Context context) {
        mContext = context;
        mModel = new MainModel();
    }

    @Override
    public void onGetStemUnreadMsgNum(String isRead, boolean isDialog) {
        mModel.onGetStemUnreadMsgNum(mContext, isRead, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // The count arrives as a String, not a number, so any parsing or formatting is
                    // left to the view.
                    getView().onGetStemUnreadMsgNumSuccess((String) t.getResult());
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
