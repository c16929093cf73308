/*
 * Requests one offline exam's detail by examId through TaskDetailModel and publishes it to a
 * single SimpleLiveData. Failures go to firstLoadError from BaseViewModel.
 */
package com.lorlanex.app.yunqi.home.viewmodel;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.mvvm.BaseViewModel;
import com.lorlanex.app.yunqi.framework.mvvm.SimpleLiveData;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.OfflineExamBean;
import com.lorlanex.app.yunqi.home.model.TaskDetailModel;

import io.reactivex.ObservableTransformer;

/**
 * Holds the offline exam detail.
 */
public class OfflineExamViewModel extends BaseViewModel {
    private SimpleLiveData<OfflineExamBean> mOfflineExamLiveData = new SimpleLiveData();

    /**
     * Created in the constructor and used for every getOfflineData call.
     */
    private TaskDetailModel mModel;

    public SimpleLiveData<OfflineExamBean> getOfflineExamLiveData() {
        return mOfflineExamLiveData;
    }

    public OfflineExamViewModel() {
        mModel = new TaskDetailModel();
    }



    /**
     * Calling again with another examId replaces the held value once the new response arrives.
     */
    public void getOfflineData(Context context, String examId, boolean isShowDialog, ObservableTransformer transformer) {
        mModel.onGetOfflineExamDetail(context, examId, isShowDialog, transformer, new ObserverResponseListener<BaseResponse<OfflineExamBean>>() {
            @Override
            public void onSuccess(BaseResponse<OfflineExamBean> faceCourseBeanResponse) {
                // Responses with a null result are dropped, so observers are not notified and the
                // previous exam stays set.
                if (faceCourseBeanResponse.getResult() != null) {
                    mOfflineExamLiveData.setValue(faceCourseBeanResponse.getResult());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                firstLoadError(errorMsg, errorCode);
            }
        });
    }
}
