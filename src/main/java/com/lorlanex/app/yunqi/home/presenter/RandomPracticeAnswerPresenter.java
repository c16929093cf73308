/*
 * Presents random practice screens by sending each request through a RandomPracticeAnswerModel and
 * routing the reply back to the attached view. Every public method passes the shared Context, the
 * isDialog flag and the view's lifecycle binding to the model method of the same name, along with
 * an anonymous ObserverResponseListener. On success that listener casts t.getResult() to the bean
 * the view expects, or sends no payload for collect and cancel. On failure it forwards errorMsg
 * and errorCode to the view's onError. A view must be attached whenever a request method is
 * called, because getView().bindLifecycle() is read without a null check.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.SequencePracticeBean;
import com.lorlanex.app.yunqi.home.bean.SequencePracticeRecordBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.RandomPracticeAnswerModel;
import com.lorlanex.app.yunqi.my.bean.AnswerSubmitResultBean;

public class RandomPracticeAnswerPresenter extends HomeContract.AbsractRandomPracticeAnswerPresenter {

    /**
     * Created once in the constructor and reused for every request. It is held as a raw type, so
     * replies arrive untyped and each callback casts the result itself.
     */
    private RandomPracticeAnswerModel mModel;
    private Context mContext;

    /**
     * Stores the given Context for all later model calls; no request starts until one of the
     * request methods is called.
     */
    public RandomPracticeAnswerPresenter(Context context) {
        this.mContext = context;
        this.mModel = new RandomPracticeAnswerModel<>();
    }

    @Override
    public void onGetRandomPractice(String id, int pageNo, int pageSize, boolean isDialog) {
        // id, pageNo and pageSize go to the model exactly as the caller passed them.
        mModel.onGetRandomPractice(mContext, id, pageNo, pageSize, isDialog, getView().bindLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        // The reply arrives later, so the view may have been detached by then;
                        // this check drops the result instead of calling a null view.
                        if (getView() != null) {
                            // The cast assumes the model's response carries a
                            // SequencePracticeBean; a result of any other type throws
                            // ClassCastException here.
                            getView().onGetRandomPracticeSuccess((SequencePracticeBean) t.getResult());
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
    public void onGetRandomPracticeRecord( String id, boolean isDialog) {
        mModel.onGetRandomPracticeRecord(mContext, id, isDialog, getView().bindLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (getView() != null) {
                            // The record reply is a SequencePracticeRecordBean, the same bean type
                            // SequencePracticePresenter uses for its record request.
                            getView().onGetRandomPracticeRecordSuccess((SequencePracticeRecordBean) t.getResult());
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
    public void onCollect(String requestJson, boolean isDialog) {
        mModel.onCollect(mContext, requestJson, isDialog, getView().bindLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (getView() != null) {
                            // The response body is not read here, so only the success signal
                            // reaches the view.
                            getView().onCollectSuccess();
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
    public void onCollectCancel(String requestJson, boolean isDialog) {
        mModel.onCollectCancel(mContext, requestJson, isDialog, getView().bindLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (getView() != null) {
                            getView().onCollectCancelSuccess();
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
    public void onRandomPracticeAnswerSubmit(String json, boolean isDialog) {
        mModel.onRandomPracticeAnswerSubmit(mContext, json, isDialog, getView().bindLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (getView() != null) {
                            // The submit result is cast to AnswerSubmitResultBean for the view,
                            // while errors go to the same onError as every other request in this
                            // presenter.
                            getView().onRandomPracticeAnswerSubmitSuccess((AnswerSubmitResultBean) t.getResult());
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
