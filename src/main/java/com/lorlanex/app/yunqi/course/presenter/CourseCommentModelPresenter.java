/*
 * Connects the course-comment view to CourseCommentModel. Each presenter method starts a model
 * request, passing the view's bindLifecycle() transformer and an anonymous listener. The listener
 * turns the BaseResponse payload into what the view expects and forwards it, or forwards the error
 * message and code. A view must be attached when a method is called, because getView() is
 * dereferenced before the request starts. The callbacks check getView() for null again before
 * using it, since it may have become null by the time the response arrives.
 */
package com.lorlanex.app.yunqi.course.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.course.bean.CourseCommentBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.model.CourseCommentModel;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import java.util.List;

public class CourseCommentModelPresenter extends CourseContract.AbstractCourseCommentPresenter {

    /**
     * Raw type, so the listener's generic parameter is not checked against T at compile time.
     */
    private CourseCommentModel mModel;
    private Context mContext;

    public CourseCommentModelPresenter(Context context) {
        this.mContext = context;
        mModel = new CourseCommentModel();
    }


    @Override
    public void onGetCommentList(String courseId, int pageNO, int count, boolean isTransparentDialog) {
        mModel.onGetCourseCommentList(mContext, courseId, pageNO, count, isTransparentDialog, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (getView() != null) {
                    // getInfo() is cast, unchecked, to a list of comment beans. A payload of any
                    // other shape throws ClassCastException here.
                    getView().onGetCommentListSuccess((List<CourseCommentBean>) response.getInfo());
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
    public void onGetMyCourseComment(String courseId, boolean isTransparentDialog) {
        mModel.onGetMyCourseComment(mContext, courseId, isTransparentDialog, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (getView() != null) {
                    // Here the same getInfo() payload is expected to be a single CourseCommentBean
                    // rather than a list.
                    getView().onGetMyCourseCommentSuccess((CourseCommentBean) response.getInfo());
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
    public void onSendCourseComment(String courseId, String userId, String score, String messahe, boolean isTransparentDialog) {
        mModel.onSendCourseComment(mContext, courseId, userId, score, messahe, isTransparentDialog, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (getView() != null) {
                    // Success carries no data to the view; the response body is ignored.
                    getView().onSendCourseCommentSuccess();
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
