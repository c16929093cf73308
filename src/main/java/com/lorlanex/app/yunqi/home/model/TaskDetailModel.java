/*
 * Gathers the task-related requests: task detail by plan id, offline exam detail, class task
 * detail and list, opening a course, and recording a recent task. Each method builds one API
 * service observable and hands it to the inherited subscribe, together with the listener, the
 * transformer and the dialog flag. The first method names its flag isDialog and the others name it
 * isShowDialog, but all of them pass it the same way.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class TaskDetailModel<T> extends BaseModel {
    public void onGetTaskDetail(Context mContext, String planid, boolean isDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(mContext, Api.getApiService().onGetTaskDetail(planid), observerListener
                , observableTransformer, isDialog);
    }

    public void onGetOfflineExamDetail(Context context, String examId, boolean isShowDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetOfflineExamDetail(examId), observerListener
                , observableTransformer, isShowDialog);
    }

    /**
     * onGetAppClassTaskDetail and onGetAppClassTaskList take the same classId and differ only in
     * the service method they call, so mixing them up still compiles.
     */
    public void onGetAppClassTaskDetail(Context context, String classId, boolean isShowDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetAppClassTaskDetail(classId), observerListener
                , observableTransformer, isShowDialog);
    }

    public void onGetAppClassTaskList(Context context, String classId, boolean isShowDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetAppClassTaskList(classId), observerListener
                , observableTransformer, isShowDialog);
    }

    /**
     * courseId is passed alone; any handling of the response lives in the caller's listener.
     */
    public void onOpenCourse(Context context, String courseId, boolean isShowDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onOpenCourse(courseId), observerListener
                , observableTransformer, isShowDialog);
    }

    /**
     * classId and taskId are both Strings and reach saveRecentTask by position, ahead of the int
     * taskType. Keep that order, because swapping the two ids still compiles.
     */
    public void saveRecentTask(Context context, String classId, String taskId, int taskType, boolean isShowDialog
            , ObservableTransformer<T, T> observableTransformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().saveRecentTask(classId, taskId, taskType), observerListener
                , observableTransformer, isShowDialog);
    }
}
