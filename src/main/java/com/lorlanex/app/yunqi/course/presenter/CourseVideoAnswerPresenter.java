/*
 * Loads a page of answers for a video course through CourseVideoAnswerModel. It binds the request
 * to the view's lifecycle transformer and passes either the VideoCourseAnswerBean or the error
 * message and code back to the view. The constructor stores the context and creates the model, and
 * a view must be attached when a page is requested.
 */
package com.lorlanex.app.yunqi.course.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.course.bean.VideoCourseAnswerBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.model.CourseVideoAnswerModel;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

public class CourseVideoAnswerPresenter extends CourseContract.AbstractCourseVideoAnswerPresenter {

    private CourseVideoAnswerModel mModel;
    private Context mContext;

    public CourseVideoAnswerPresenter(Context mContext) {
        this.mContext = mContext;
        this.mModel = new CourseVideoAnswerModel();
    }

    @Override
    public void onGetVideoCourseAnswerList(String id, int pageNo, int pageSize, boolean isDialog) {

        // id, pageNo and pageSize go to the model unchanged, with no range check.
        mModel.onGetVideoCourseAnswerList(mContext, id, pageNo, pageSize, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {

            @Override
            public void onNext(BaseResponse response) {
                if (getView() != null) {
                    getView().onGetVideoCourseAnswerListSuccess((VideoCourseAnswerBean) response.getResult());
                }
            }

            @Override
            public void onError(String msg, int code) {
                if (getView() != null) {
                    getView().onError(msg, code);
                }
            }
        });
    }
}
