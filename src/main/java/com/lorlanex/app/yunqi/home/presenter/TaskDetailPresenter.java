/*
 * Loads one task's detail. onGetTaskDetail sends planid through the TaskDetailModel built in the
 * constructor, with showLoading and the view's bindLifecycle transformer. It passes the
 * getResult() payload as a TaskDetailBean, or the error, to the view while getView() is non-null.
 * Of the model's request methods, only onGetTaskDetail is used here.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.TaskDetailBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.TaskDetailModel;

public class TaskDetailPresenter extends HomeContract.TaskDetailPresenter {

    private Context mContext;
    private TaskDetailModel mTaskDetailModel;

    public TaskDetailPresenter(Context context) {
        mContext = context;
        mTaskDetailModel = new TaskDetailModel();
    }

    @Override
    public void onGetTaskDetail(String planid, boolean showLoading) {
        // Calls getView() unchecked, so a view must be set before this method runs.
        mTaskDetailModel.onGetTaskDetail(mContext, planid, showLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse t) {
                if (getView() != null) {
                    getView().onGetTaskDetailSuccess((TaskDetailBean) t.getResult());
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
