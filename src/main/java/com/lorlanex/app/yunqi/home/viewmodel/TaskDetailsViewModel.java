/*
 * Drives a class task screen through one TaskDetailModel. It loads the class detail and its task
 * list into two SimpleLiveData holders, opens a course, and records a recent task. The two loads
 * are independent, and each failure goes to firstLoadError. Opening a course reports success
 * through firstLoadSuccess with the course id. T appears only as the type of the
 * ObservableTransformer that every method forwards to the model.
 */
package com.lorlanex.app.yunqi.home.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.mvvm.BaseViewModel;
import com.lorlanex.app.yunqi.framework.mvvm.SimpleLiveData;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.AppClassDetailBean;
import com.lorlanex.app.yunqi.home.bean.AppClassTaskBean;
import com.lorlanex.app.yunqi.home.model.TaskDetailModel;

import io.reactivex.ObservableTransformer;

public class TaskDetailsViewModel<T> extends BaseViewModel {
    private SimpleLiveData<AppClassDetailBean> mCourseDetailsLiveData = new SimpleLiveData<>();
    private SimpleLiveData<AppClassTaskBean> mAppClassTaskListLiveData = new SimpleLiveData<>();
    private final TaskDetailModel mTaskDetailModel;

    /**
     * The detail is exposed as read-only LiveData, unlike the task list getter, so callers cannot
     * set it through this getter.
     */
    public LiveData<AppClassDetailBean> getCourseDetailsLiveData() {
        return mCourseDetailsLiveData;
    }
    public SimpleLiveData<AppClassTaskBean> getAppClassTaskListLiveData() {
        return mAppClassTaskListLiveData;
    }

    public TaskDetailsViewModel() {
        mTaskDetailModel = new TaskDetailModel();
    }

    public void getCourseDetailsData(Context context, String classId, boolean isShowDialog, ObservableTransformer<T,T> transformer) {
        mTaskDetailModel.onGetAppClassTaskDetail(context, classId, isShowDialog, transformer, new ObserverResponseListener<BaseResponse<AppClassDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<AppClassDetailBean> appClassDetailBeanBaseResponse) {
                // The result is set without a null check, so a missing body reaches observers as
                // null.
                mCourseDetailsLiveData.setValue(appClassDetailBeanBaseResponse.getResult());
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                firstLoadError(errorMsg, errorCode);
            }
        });
    }

    public void getAppClassTaskList(Context context, String classId, boolean isShowDialog, ObservableTransformer<T,T> transformer) {
        mTaskDetailModel.onGetAppClassTaskList(context, classId, isShowDialog, transformer, new ObserverResponseListener<BaseResponse<AppClassTaskBean>>() {
            @Override
            public void onSuccess(BaseResponse<AppClassTaskBean> appClassDetailBeanBaseResponse) {
                // The task list is also set without a null check, and each response replaces the
                // previous value.
                mAppClassTaskListLiveData.setValue(appClassDetailBeanBaseResponse.getResult());
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                firstLoadError(errorMsg, errorCode);
            }
        });
    }
    /**
     * courseId is final because the anonymous listener captures it.
     */
    public void  onOpenCourse(Context context, final String courseId, boolean isShowDialog, ObservableTransformer<T,T> transformer){
        mTaskDetailModel.onOpenCourse(context, courseId, isShowDialog, transformer, new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {

                // The response body is not read. The requested courseId itself goes to
                // firstLoadSuccess, so "42" passed in is reported back as "42".
                firstLoadSuccess(courseId);
            }

            @Override
            public void onError(String msg, int code) {

                firstLoadError(msg, code);
            }
        });
    }
    /**
     * classId, taskId and type are sent once and the outcome is discarded. Both callbacks are
     * empty, so neither success nor failure touches any LiveData or BaseViewModel hook.
     */
    public void  saveRecentTask(Context context, String classId, String taskId, int type, boolean isShowDialog, ObservableTransformer<T,T> transformer){
        mTaskDetailModel.saveRecentTask(context, classId, taskId, type, isShowDialog, transformer, new ObserverResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {


            }

            @Override
            public void onError(String msg, int code) {

            }
        });
    }
}
