/*
 * Drives wrong-question practice through a single QuestionBankWrongQuestionPracticeAnswerModel. It
 * loads a page of wrong questions for a bank, submits answers, calls onCollect and
 * onCollectCancel, and removes a question by id. Each method passes the context, its arguments, a
 * flag and getView().bindLifecycle() to the model and reports back through an anonymous listener.
 * The load and submit calls cast the result to WrongQuestionPracticeBean or
 * AnswerSubmitResultBean, while the other three only signal success with no data. All failures
 * reach the view's single onError, and a view must be attached whenever a method is called.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.WrongQuestionPracticeBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.QuestionBankWrongQuestionPracticeAnswerModel;
import com.lorlanex.app.yunqi.my.bean.AnswerSubmitResultBean;

public class QuestionBankWrongQuestionPracticePresenter extends HomeContract.AbsractQuestionBankWrongQuestionPracticeAnswerPresenter {
    private Context mContext;
    private QuestionBankWrongQuestionPracticeAnswerModel mModel;

    public QuestionBankWrongQuestionPracticePresenter(Context context) {
        mContext = context;
        mModel = new QuestionBankWrongQuestionPracticeAnswerModel();
    }

    @Override
    public void onGetQuestionBankWrongQuestionPractice(int pageNo, int pageSize, String bankId, int targetType, boolean isShowLoading) {
        // bankId and targetType are forwarded untouched. The page arguments come first here,
        // unlike the exerciseId-first order in the other presenters, so check argument order when
        // calling.
        mModel.onGetQuestionBankWrongQuestionPractice(mContext, pageNo, pageSize, bankId, targetType, isShowLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onGetQuestionBankWrongQuestionPracticeSuccess((WrongQuestionPracticeBean) t.getResult());
                }
            }

            @Override
            public void onError(String error, int code) {
                if (getView() != null) {
                    getView().onError(error, code);
                }
            }
        });
    }

    @Override
    public void onWrongQuestionPracticeAnswerSubmit(String json, boolean isShowLoading) {
        // json is a ready-made request string supplied by the caller and passed through as is.
        mModel.onWrongQuestionPracticeAnswerSubmit(mContext, json, isShowLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // The submit result type comes from the my.bean package rather than the home
                    // beans used elsewhere in this class.
                    getView().onWrongQuestionPracticeAnswerSubmitSuccess((AnswerSubmitResultBean) t.getResult());
                }
            }

            @Override
            public void onError(String error, int code) {
                if (getView() != null) {
                    getView().onError(error, code);
                }
            }
        });
    }

    @Override
    public void onCollect(String json, boolean isDialog) {
        // The response body is ignored and the view only learns that the call succeeded, so it
        // must update the item's displayed state itself.
        mModel.onCollect(mContext, json, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onCollectSuccess();
                }
            }

            @Override
            public void onError(String error, int code) {
                if (getView() != null) {
                    getView().onError(error, code);
                }
            }
        });
    }

    @Override
    public void onCollectCancel(String json, boolean isDialog) {
        // This mirrors onCollect, with the result likewise ignored.
        mModel.onCollectCancel(mContext, json, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onCollectCancelSuccess();
                }
            }

            @Override
            public void onError(String error, int code) {
                if (getView() != null) {
                    getView().onError(error, code);
                }
            }
        });
    }

    /**
     * Despite its Success suffix, this method starts the removal request. The view's
     * onRemoverWrongQuestionSuccess fires only when the reply succeeds.
     */
    @Override
    public void onRemoverWrongQuestionSuccess(String id, boolean isDialog) {
        mModel.onRemoverWrongQuestion(mContext, id, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // This is called with no argument, so the view must remember which id it asked
                    // to remove.
                    getView().onRemoverWrongQuestionSuccess();
                }
            }

            @Override
            public void onError(String error, int code) {
                if (getView() != null) {
                    getView().onError(error, code);
                }
            }
        });
    }
}
