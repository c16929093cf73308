/*
 * Fetches the simulation exam result for one id through SimulationExamResultModel. It forwards the
 * typed SimulationExamResultBean, or the error message and code, to the attached view. Each
 * callback reads getView() again because the response arrives later and the view may be detached
 * by then.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.SimulationExamResultBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.SimulationExamResultModel;

public class SimulationExamResultPresenter extends HomeContract.AbsractSimulationExamResultPresenter{

    private SimulationExamResultModel mModel;
    private Context mContext;

    public SimulationExamResultPresenter(Context context){
        this.mContext=context;
        mModel = new SimulationExamResultModel();
    }

    @Override
    public void onGetSimulationExamResult(String id, boolean showDialog) {
        // showDialog and id go to the model as given. The lifecycle transformer comes from the
        // view at call time, so the view must be attached when the request starts.
        mModel.onGetSimulationExamResult(mContext, id, showDialog, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<SimulationExamResultBean>>() {

            @Override
            public void onSuccess(BaseResponse<SimulationExamResultBean> simulationExamResultResponse) {
                if (getView()!=null){
                    getView().onGetSimulationExamResultSuccess(simulationExamResultResponse.getResult());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView()!=null){
                    getView().onError(errorMsg,errorCode);
                }
            }
        });
    }
}
