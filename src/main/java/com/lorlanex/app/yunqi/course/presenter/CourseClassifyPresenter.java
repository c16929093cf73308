/*
 * Connects the category view to CourseClassifyModel. Each call passes the view's lifecycle
 * transformer to the model and forwards the decoded reply to a view success callback, or forwards
 * the message and code to onError. Its state is just the constructor's context and model.
 * getView() must be non-null when a call starts, while the callbacks tolerate a view that has
 * gone.
 */
package com.lorlanex.app.yunqi.course.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.course.bean.CourseBean;
import com.lorlanex.app.yunqi.course.bean.CourseClassifyBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.model.CourseClassifyModel;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import java.util.List;

public class CourseClassifyPresenter extends CourseContract.AbstractCourseClassifyPresenter {

    /**
     * Declared as a raw type, so the model's T is left unbound.
     */
    private CourseClassifyModel mModel;
    private Context mContext;

    public CourseClassifyPresenter(Context context) {
        mContext = context;
        mModel = new CourseClassifyModel();
    }

    /**
     * 获取有层级的课程分类
     */
    @Override
    public void onGetCourseClassify(int level, boolean isDialog) {
        mModel.onGetCourseClassify(mContext, level, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse response) {
                if (getView() != null) {
                    // The tree comes from getInfo() as a single CourseClassifyBean, not a list.
                    getView().onGetCourseClassifySuccess((CourseClassifyBean) response.getInfo());
                }
            }

            @Override
            public void onError(String msg, int code) {
                if (getView() != null) {
                    // All three calls share the view's onError, so the view can tell which request
                    // failed only by message and code.
                    getView().onError(msg, code);
                }
            }
        });
    }

    /**
     * 根据父级ID获取下级分类列表
     */
    @Override
    public void onGetCourseChildClassify(String id, boolean isDialog) {
        mModel.onGetCourseChildClassify(mContext, id, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse response) {
                if (getView() != null) {
                    // Children are also read from getInfo(), but are cast to a raw List with
                    // unchecked elements.
                    getView().onGetCourseChildClassifySuccess((List) response.getInfo());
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

    /**
     * 分类列表课程
     */
    @Override
    public void onGetCourseList(String categoryId, int sort, int pageNo, int pageSize, boolean isDialog) {
        mModel.onGetCourseList(mContext, categoryId, sort, pageNo, pageSize, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse response) {
                if (getView() != null) {
                    // The course page is read from getResult() instead, as one CourseBean; sort,
                    // pageNo and pageSize are not checked before the request.
                    getView().onGetCourseListSuccess((CourseBean) response.getResult());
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
