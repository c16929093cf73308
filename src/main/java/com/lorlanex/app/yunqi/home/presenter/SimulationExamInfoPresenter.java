/*
 * Fetches exam information and starts an exam through a SimulationExamInfoModel, passing results
 * to the attached view. The three info requests are keyed by exerciseId, by knowledgeScopeId or by
 * nothing, and all of them end in the view's onGetSimulationExamInfoSuccess. Starting an exam
 * reports success with no payload. Each request hands the stored Context, isDialog and
 * getView().bindLifecycle() to the model, so a view must be attached when it is called. Failures
 * always reach onError.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.SimulationExamInfoBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.SimulationExamInfoModel;

public class SimulationExamInfoPresenter extends HomeContract.AbsractSimulationExamInfoPresenter {

    /**
     * Single model instance from the constructor, used by all four requests.
     */
    private SimulationExamInfoModel mModel;
    private Context mContext;

    public SimulationExamInfoPresenter(Context context) {
        this.mContext = context;
        this.mModel = new SimulationExamInfoModel<>();
    }

    @Override
    public void onGetSimulationExamInfo(String exerciseId, boolean isDialog) {
        // The untyped listener means the success result must be cast to SimulationExamInfoBean; a
        // result of another type would throw ClassCastException.
        mModel.onGetSimulationExamInfo(mContext, exerciseId, isDialog, getView().bindLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (getView() != null) {
                            getView().onGetSimulationExamInfoSuccess((SimulationExamInfoBean) t.getResult());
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
    public void onGetMockExamInfo(int knowledgeScopeId, boolean isDialog) {
        // Mock exam info is requested through the model's onGetExamInfo, with knowledgeScopeId as
        // an int rather than the String ids used by the other requests.
        mModel.onGetExamInfo(mContext, knowledgeScopeId, isDialog, getView().bindLifecycle(),
                new ObserverResponseListener<BaseResponse<SimulationExamInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<SimulationExamInfoBean> t) {
                        // The null check drops replies that arrive after the view is gone.
                        if (getView() != null) {
                            getView().onGetSimulationExamInfoSuccess(t.getResult());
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
    public void onGetMonthExamInfo(boolean isDialog) {
        mModel.onGetMonthExamInfo(mContext, isDialog, getView().bindLifecycle(),
                new ObserverResponseListener<BaseResponse<SimulationExamInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<SimulationExamInfoBean> t) {
                        if (getView() != null) {
                            // The month exam reply is read with getData() instead of getResult()
                            // before it goes to the same view callback as the other info requests.
                            getView().onGetSimulationExamInfoSuccess(t.getData());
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
    public void startExam(long examId, boolean isDialog) {
        // examId is a long and is sent as is. The response body is ignored, and the view only
        // hears onStartExamSuccess.
        mModel.startExam(mContext, examId, isDialog, getView().bindLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (getView() != null) {
                            getView().onStartExamSuccess();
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
