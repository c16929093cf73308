/*
 * Loads exam questions, toggles collection and submits answers through a
 * SimulationExamAnswerModel, reporting each outcome to the attached view. Each public method
 * passes the stored Context, isDialog and the view's lifecycle binding to the model, along with an
 * anonymous listener. The two question loaders use typed listeners, so t.getResult() is already a
 * SequencePracticeBean.SequencePractice, and both loaders feed the same view callback. Submission
 * reports failure through onExamSubmitFail, while the other requests use onError. Because
 * bindLifecycle() is called on getView() without a check, a view must be attached before any
 * request.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.SequencePracticeBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.SimulationExamAnswerModel;

public class SimulationExamAnswerPresenter extends HomeContract.AbsractSimulationExamAnswerPresenter {

    /**
     * Created once in the constructor and reused for every request this presenter makes.
     */
    private SimulationExamAnswerModel mModel;
    private Context mContext;

    public SimulationExamAnswerPresenter(Context context) {
        this.mContext = context;
        this.mModel = new SimulationExamAnswerModel<>();
    }

    @Override
    public void onGetSimulationExamQuestion(String exerciseId, int pageNo, int pageSize, String resultId, boolean isDialog) {
        // exerciseId, the paging values and resultId go to the model unchanged, and the typed
        // listener removes the need for a cast on success.
        mModel.onGetSimulationExamQuestion(mContext, exerciseId, pageNo, pageSize, resultId , isDialog, getView().bindLifecycle(),
                new ObserverResponseListener<BaseResponse<SequencePracticeBean.SequencePractice>>() {
                    @Override
                    public void onSuccess(BaseResponse<SequencePracticeBean.SequencePractice> t) {
                        // A reply can arrive after the view detaches, so the result is dropped
                        // when getView() returns null.
                        if (getView() != null) {
                            getView().onGetSimulationExamQuestionSuccess(t.getResult());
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
    public void onGetMockExamQuestion(String knowledgeScopeId, int pageNo, int pageSize, String resultId, boolean isDialog) {
        // Takes a knowledgeScopeId in place of exerciseId but otherwise mirrors the simulation
        // question request.
        mModel.onGetMockExamQuestion(mContext, knowledgeScopeId, pageNo, pageSize, resultId , isDialog, getView().bindLifecycle(),
                new ObserverResponseListener<BaseResponse<SequencePracticeBean.SequencePractice>>() {
                    @Override
                    public void onSuccess(BaseResponse<SequencePracticeBean.SequencePractice> t) {
                        if (getView() != null) {
                            // Mock exam questions also reach the view through
                            // onGetSimulationExamQuestionSuccess. The view therefore receives both
                            // kinds of question page through one method and cannot tell them apart
                            // from the call alone.
                            getView().onGetSimulationExamQuestionSuccess(t.getResult());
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
                            // Collect and cancel succeed with no payload, and their failures go to
                            // the shared onError.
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
    public void onExamSubmit(String json, boolean isDialog) {
        mModel.onExamSubmit(mContext, json, isDialog, getView().bindLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (getView() != null) {
                            // A successful submit carries no result data to the view.
                            getView().onExamSubmitSuccess();
                        }
                    }

                    @Override
                    public void onError(String errorMsg, int errorCode) {
                        if (getView() != null) {
                            // Submit failures use onExamSubmitFail, which gives the view a
                            // separate path from the onError used by every other request here.
                            getView().onExamSubmitFail(errorMsg, errorCode);
                        }
                    }
                });
    }
}
