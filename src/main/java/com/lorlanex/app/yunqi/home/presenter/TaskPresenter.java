/*
 * Loads one page of tasks through TaskModel for a TaskContract view, forwarding the TaskBean
 * result or the failure message and code.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.TaskBean;
import com.lorlanex.app.yunqi.home.contract.TaskContract;
import com.lorlanex.app.yunqi.home.model.TaskModel;

public class TaskPresenter extends TaskContract.Presenter {

    private TaskModel mTaskModel;
    private Context mContext;

    public TaskPresenter(Context context) {
        this.mContext = context;
        mTaskModel = new TaskModel();
    }

    @Override
    public void onGetTaskList(int pageNo, int pageSize, boolean showDialog) {
        // pageNo and pageSize are forwarded unchanged, and the view's lifecycle transformer is
        // taken at call time. The callbacks check getView() again because the view can detach
        // before the response returns.
        mTaskModel.onGetTaskList(mContext, pageNo, pageSize, showDialog,
                getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<TaskBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<TaskBean> taskResponse) {
                        if (getView() != null) {
                            // The TaskBean is forwarded without checks, so any paging decisions
                            // belong to the view.
                            getView().onGetTaskListSuccess(taskResponse.getResult());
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
