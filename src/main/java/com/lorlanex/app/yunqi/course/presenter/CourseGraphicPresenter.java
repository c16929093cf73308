/*
 * Drives the graphic-lesson view through CourseGraphicModel. Each method starts one request with
 * the view's bindLifecycle() transformer and an anonymous listener that passes the result or error
 * back to the view. The view must be attached when a method is called, and the callbacks check
 * getView() for null again before touching it. Detail is read with getInfo() and the directory
 * with getResult(), while the finish call returns nothing to the view.
 */
package com.lorlanex.app.yunqi.course.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.course.bean.ClassDetailBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.model.CourseGraphicModel;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import java.util.List;

public class CourseGraphicPresenter extends CourseContract.AbstractCourseGraphicPresenter {
    private CourseGraphicModel mModel;
    private Context mContext;

    public CourseGraphicPresenter(Context context) {
        this.mContext = context;
        mModel = new CourseGraphicModel();
    }


    /**
     * Despite its name, this method starts the class-detail fetch. The view's
     * onGetClassDetailSuccess is called only when the response arrives.
     */
    @Override
    public void onGetClassDetailSuccess(String courseId, String lessonId, boolean isTransparentDialog) {

        mModel.onGetCourseGraphic(mContext, courseId, lessonId, isTransparentDialog, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<ClassDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ClassDetailBean> response) {
                if (getView() != null) {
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
    public void onGetCourseDirectory(String courseId, boolean isTransparentDialog) {

        mModel.onGetCourseDirectory(mContext, courseId, isTransparentDialog, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (getView() != null) {
                    // getResult() is cast to a raw List, so the element types are not checked
                    // until the view reads them.
                    getView().onGetCourseDirectorySuccess((List) response.getResult());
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
    public void onFinishLeamClass(String courseId, String lessonId, String uid, boolean isTransparentDialog) {

        mModel.onFinishLeamClass(mContext, courseId, lessonId, uid, isTransparentDialog, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (getView() != null) {
                    // Only completion is reported; the response body is not read.
                    getView().onFinishLeamClassSuccess();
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
