/*
 * Drives the daily-question answer screen: fetching the saved answer, submitting a new one and
 * loading the analysis. Each public method starts a request on the one model created in the
 * constructor, passing the stored context, showLoading and the view's bindLifecycle transformer.
 * Its listener unwraps t.getResult() into the bean the view expects. getView() must be non-null
 * when a method is called, because bindLifecycle is invoked on it unchecked. The callbacks
 * re-check for null, since getView() is read again when the response arrives.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.EveryDayOneTestAnalysisBean;
import com.lorlanex.app.yunqi.home.bean.EveryDayOneTestAnswerBean;
import com.lorlanex.app.yunqi.home.bean.EveryDayOneTestParsingBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.EveryDayOneTestAnswerModel;

public class EveryDayOneTestAnswerPresenter extends HomeContract.AbstractEveryDayOneTestAnswerPresenter {

    private Context mContext;

    /**
     * Raw type, so the transformer from bindLifecycle is accepted without being checked against
     * the model's T.
     */
    private EveryDayOneTestAnswerModel mModel;

    public EveryDayOneTestAnswerPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new EveryDayOneTestAnswerModel();
    }

    @Override
    public void onGetEveryDayOneTestAnswer(String partyInfoId, String questionId, boolean showLoading) {
        mModel.onGetEveryDayOneTestAnswer(mContext, partyInfoId, questionId, showLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse t) {
                if (getView() != null) {
                    // The cast throws ClassCastException if the result is not an
                    // EveryDayOneTestAnswerBean; a null result is passed on as null.
                    getView().onGetEveryDayOneTestAnswerSuccess((EveryDayOneTestAnswerBean)t.getResult());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView() != null) {
                    // Every request of this presenter reports failures through the same view
                    // onError, so errorMsg and errorCode are the only way to tell which call
                    // failed.
                    getView().onError(errorMsg, errorCode);
                }
            }
        });
    }

    @Override
    public void onSubmitEveryDayOneTestAnswer(String requestBody, boolean showLoading) {
        mModel.onSubmitEveryDayOneTestAnswer(mContext, requestBody, showLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse t) {
                if (getView() != null) {
                    // Submitting yields an EveryDayOneTestParsingBean, not the answer bean, so the
                    // view gets a different type than it does from the fetch.
                    getView().onSubmitEveryDayOneTestAnswerSuccess((EveryDayOneTestParsingBean)t.getResult());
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

    @Override
    public void onGetEveryDayOneTestAnalysis(String partyInfoId, String questionId, boolean showLoading) {
        mModel.onGetEveryDayOneTestAnalysis(mContext, partyInfoId, questionId, showLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse t) {
                if (getView() != null) {
                    getView().onGetEveryDayOneTestAnalysisSuccess((EveryDayOneTestAnalysisBean) t.getResult());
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
