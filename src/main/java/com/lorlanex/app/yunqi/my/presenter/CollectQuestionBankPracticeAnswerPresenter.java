/*
 * Forwards the collected-practice screen's requests to one CollectQuestionBankPracticeAnswerModel
 * and routes each reply back to the attached view. These requests are loading a page of practice
 * items, submitting answers, and adding or removing a collection entry. Every call passes the
 * stored Context, the view's bindLifecycle() value and a listener to the model. On success the
 * listener calls the matching view callback; on failure it hands the message and code to the
 * view's shared onError. getView() is read without a null check when a request starts, so the view
 * must be attached before any method is called.
 */
package com.lorlanex.app.yunqi.my.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.my.bean.AnswerSubmitResultBean;
import com.lorlanex.app.yunqi.my.bean.CollectPracticeBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.model.CollectQuestionBankPracticeAnswerModel;

public class CollectQuestionBankPracticeAnswerPresenter extends MyContract.AbstractCollectQuestionBankPracticeAnswerPresenter {
    /**
     * Passed unchanged into every model call.
     */
    private Context mContext;
    /**
     * Created once in the constructor and shared by all four requests.
     */
    private CollectQuestionBankPracticeAnswerModel mModel;

    public CollectQuestionBankPracticeAnswerPresenter(Context context) {
        super();
        mContext = context;
        mModel = new CollectQuestionBankPracticeAnswerModel();
    }

    @Override
    public void onGetCollectPractice(int pageNo, int pageSize, int collectType, String labelList, boolean isShowDialog) {
        // Replies arrive asynchronously, so each callback below checks getView() again, because
        // the view may have been detached by then.
        mModel.onGetCollectPractice(mContext, pageNo, pageSize, collectType, labelList, isShowDialog,
                getView().bindLifecycle(), new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (getView() != null) {
                            // The raw listener leaves getResult() untyped. The cast assumes this
                            // request's result is a CollectPracticeBean and would throw
                            // ClassCastException otherwise.
                            getView().onGetCollectPracticeSuccess((CollectPracticeBean) t.getResult());
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        if (getView() != null) {
                            // Failures from all four requests go to the same onError with only a
                            // message and code, so the arguments alone do not tell the view which
                            // request failed.
                            getView().onError(msg, code);
                        }
                    }
                });
    }

    @Override
    public void onCollectPracticeAnswerSubmit(String request, boolean isShowDialog) {
        // request is the already-built body string; this class does no encoding of it.
        mModel.onCollectPracticeAnswerSubmit(mContext, request, isShowDialog,
                getView().bindLifecycle(), new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (getView() != null) {
                            // The result is cast to AnswerSubmitResultBean under the same
                            // raw-listener rule as the page load.
                            getView().onCollectPracticeAnswerSubmitSuccess((AnswerSubmitResultBean) t.getResult());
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
    public void onCollect(String request, boolean isShowDialog) {
        mModel.onCollect(mContext, request, isShowDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // Success carries no payload to the view; the response body is not read.
                    getView().onCollectSuccess();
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
    public void onCollectCancel(String request, boolean isShowDialog) {
        mModel.onCollectCancel(mContext, request, isShowDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // As with onCollect, only the fact of success reaches the view.
                    getView().onCollectCancelSuccess();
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
