/*
 * Drives the live-lesson view through CourseLiveModel, starting one request per presenter method.
 * Each request uses the view's bindLifecycle() transformer and a listener that hands the result or
 * error back to the view. It fetches class detail, submits a JSON body through onAddLiveWhite, and
 * loads live info from a string map. These calls share no state and can run in any order.
 * getView() must be non-null when a method is called, and the callbacks check it again before use.
 */
package com.lorlanex.app.yunqi.course.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.course.bean.ClassDetailBean;
import com.lorlanex.app.yunqi.course.bean.LiveInfoBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.model.CourseLiveModel;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import java.util.Map;

public class CourseLivePresenter extends CourseContract.AbstractCourseLivePresenter {

    private CourseLiveModel mModel;
    private Context mContext;

    public CourseLivePresenter(Context context) {
        this.mContext = context;
        mModel = new CourseLiveModel();
    }


    @Override
    public void onGetClassDetail(String courseId, String lessonId, boolean isTransparentDialog) {
        mModel.onGetClassDetail(mContext, courseId, lessonId, isTransparentDialog, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<ClassDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ClassDetailBean> response) {
                if (getView() != null) {
                    // Class detail is read with getInfo(), while live info below uses getData().
                    // The two responses are read through different BaseResponse accessors.
                    getView().onGetClassDetailSuccess(response.getInfo());
                }
            }

            @Override
            public void onError(String e, int code) {
                if (getView() != null) {
                    getView().onError(e, code);
                }
            }
        });
    }

    @Override
    public void onAddLiveWhite(String requestJson, boolean isTransparentDialog) {

        // requestJson is forwarded unchanged, so the caller must build the JSON body. Success
        // reports no data to the view.
        mModel.onAddLiveWhite(mContext, requestJson, isTransparentDialog, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (getView() != null) {
                    getView().onAddLiveWhiteSuccess();
                }
            }

            @Override
            public void onError(String e, int code) {
                if (getView() != null) {
                    getView().onError(e, code);
                }
            }
        });
    }

    @Override
    public void onGetLiveInfo(Map<String, String> request, boolean isTransparentDialog) {
        // The request map is passed to the model as it is; nothing is added to it or checked here.
        mModel.onGetLiveInfo(mContext, request, isTransparentDialog, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<LiveInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<LiveInfoBean> response) {
                if (getView() != null) {
                    getView().onGetLiveInfoSuccess(response.getData());
                }
            }

            @Override
            public void onError(String e, int code) {
                if (getView() != null) {
                    getView().onError(e, code);
                }
            }
        });
    }

}
