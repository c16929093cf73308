/*
 * Requests one page of the simulation exam list through SimulationExamModel and hands the outcome
 * to the attached view: the result as a raw List on success, or the message and code on failure.
 * The model is created here, and the context kept from construction is used for every request.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.SimulationExamModel;

import java.util.List;

public class SimulationExamPresenter extends HomeContract.AbstractSimulationExamPresenter{

    private SimulationExamModel mModel;
    private Context mContext;

    public SimulationExamPresenter(Context context){
        this.mContext=context;
        mModel = new SimulationExamModel();
    }

    @Override
    public void onGetSimulationExamListSuccess(int pageNo, int pageSize, boolean showDialog) {
        // pageNo and pageSize go to the model unchanged. The lifecycle transformer is read from
        // the view at call time, so a view must be attached when this runs.
        mModel.onGetSimulationExamList(mContext, pageNo, pageSize, showDialog, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse simulationExamResponse) {
                if (getView()!=null){
                    // The result is cast to a raw List, so element types are not checked here.
                    getView().onGetSimulationExamListSuccess((List) simulationExamResponse.getResult());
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
