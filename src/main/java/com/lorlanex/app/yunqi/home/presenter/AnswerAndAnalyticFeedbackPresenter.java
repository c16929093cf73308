/*
 * Submits a feedback JSON body through the model and tells the view whether it worked. The success
 * callback ignores the response body and only signals completion, while errors pass the server's
 * message and code through.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.AnswerAndAnalyticFeedbackModel;

public class AnswerAndAnalyticFeedbackPresenter extends HomeContract.AbsractAnswerAndAnalyticFeedbackPresenter {
    private Context mContext;
    private AnswerAndAnalyticFeedbackModel mModel;

    public AnswerAndAnalyticFeedbackPresenter(Context context) {
        mContext = context;
        mModel = new AnswerAndAnalyticFeedbackModel();
    }

    @Override
    public void onAnswerAndAnalyticFeedback(String postJson, boolean isShowProgress) {
        // bindLifecycle() is called on getView() directly, so the view must be attached here. The
        // raw BaseResponse listener type matches the fact that no result is read.
        mModel.onAnswerAndAnalyticFeedback(mContext, postJson, isShowProgress, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onAnswerAndAnalyticFeedbackSuccess();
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
