/*
 * Loads pages of collected questions of a given type, and the total count for that type, through
 * CollectQuestionBankPracticeModel, then reports each reply to the attached view. Both calls pass
 * the stored Context, the view's bindLifecycle() value and a listener. Failures from either call
 * go to the view's onError with a message and code. getView() is dereferenced when a request
 * starts, so the view must be attached first.
 */
package com.lorlanex.app.yunqi.my.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.my.bean.CollectQuestionBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.model.CollectQuestionBankPracticeModel;

public class CollectQuestionBankPracticePresenter extends MyContract.AbstractCollectQuestionBankPracticePresenter {
    private Context mContext;
    private CollectQuestionBankPracticeModel mModel;

    public CollectQuestionBankPracticePresenter(Context context) {
        super();
        mContext = context;
        mModel = new CollectQuestionBankPracticeModel();
    }

    @Override
    public void onGetCollectQuestion(int type, int pageNo, int pageSize, boolean isShowDialog) {
        // The presenter's onGetCollectQuestion maps to the model's
        // onGetCollectQuestionBankPractice, with arguments in the order context, type, pageNo,
        // pageSize.
        mModel.onGetCollectQuestionBankPractice(mContext, type, pageNo, pageSize, isShowDialog,
                getView().bindLifecycle(), new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (getView() != null) {
                            // The listener is raw, so the result must be cast to
                            // CollectQuestionBean; any other result type would throw
                            // ClassCastException.
                            getView().onGetCollectQuestionSuccess((CollectQuestionBean) t.getResult());
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        if (getView() != null) {
                            getView().onError(msg, code);
                        }
                    }
                });
    }

    @Override
    public void onGetCollectQuestionTotalNumber(int type, boolean isShowDialog) {
        mModel.onGetCollectQuestionBankPracticeTotalNumber(mContext, type, isShowDialog,
                getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> t) {
                        // The check is needed because the view may have detached while the request
                        // was in flight.
                        if (getView() != null) {
                            getView().onGetCollectQuestionTotalNumberSuccess(t.getResult());
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        if (getView() != null) {
                            getView().onError(msg, code);
                        }
                    }
                });
    }
}
