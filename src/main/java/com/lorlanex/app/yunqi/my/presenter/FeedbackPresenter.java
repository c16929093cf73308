/*
 * Submits a feedback request string through FeedbackModel and tells the attached view either that
 * it succeeded or the error message and code. Unlike the other presenters here, it extends a
 * SettingContract base rather than MyContract.
 */
package com.lorlanex.app.yunqi.my.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.my.contract.SettingContract;
import com.lorlanex.app.yunqi.my.model.FeedbackModel;

public class FeedbackPresenter extends SettingContract.AbstractFeedbackPresenter {
    private Context mContext;
    private FeedbackModel mModel;

    public FeedbackPresenter(Context context) {
        super();
        mContext = context;
        mModel = new FeedbackModel();
    }

    @Override
    public void onFeedback(String request, boolean isShowDialog) {
        mModel.onFeedback(mContext, request, isShowDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                // The check is needed because the reply can arrive after the view has detached.
                if(getView()!=null){
                    getView().onFeedbackSuccess();
                }
            }

            @Override
            public void onError(String msg, int code) {
                if(getView()!=null){
                    getView().onError(msg,code);
                }
            }
        });
    }
}
