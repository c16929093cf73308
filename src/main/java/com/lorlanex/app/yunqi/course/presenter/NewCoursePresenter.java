/*
 * Drives the course-label screens: fetching the label tree for a profession, saving chosen labels,
 * reading the user's own labels, listing courses for a label page by page, and opening a course.
 * Every method hands NewCourseModel the stored context, its own arguments, isDialog and the view's
 * lifecycle binding, plus a listener that re-checks the view before delivering. The listeners are
 * raw, so each success path casts getResult() to the type the view method expects. Save and open
 * report success with no payload.
 */
package com.lorlanex.app.yunqi.course.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.course.bean.CourseLabelBean;
import com.lorlanex.app.yunqi.course.bean.NewCourseBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.model.NewCourseModel;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import java.util.List;

public class NewCoursePresenter extends CourseContract.AbstractNewCoursePresenter {

    private NewCourseModel mModel;

    private Context mContext;

    public NewCoursePresenter(Context context) {
        this.mContext = context;
        mModel = new NewCourseModel();
    }


    @Override
    public void onGetTreeTag(String profession, boolean isDialog) {
        // The tree arrives as a raw List cast from getResult(); its element type is not checked
        // here, so the view gets whatever the model put in the response.
        mModel.onGetTreeTag(mContext, profession, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                // Callbacks fire when the response arrives, when the view may already be detached,
                // hence the null check before each delivery.
                if (getView() != null) {
                    getView().onGetTreeTagSuccess((List) t.getResult());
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

    @Override
    public void onSaveCourseLabel(String object, boolean isDialog) {
        // The label selection is passed to the model as the object string exactly as received.
        mModel.onSaveCourseLabel(mContext, object, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onSaveCourseLabelSuccess();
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

    @Override
    public void onGetCourseListByLabel(int labelType, String label, int pageIndex, int pageSize, boolean isDialog) {
        // pageIndex and pageSize go to the model unchanged, so the caller tracks which page comes
        // next; labelType and label pick the list.
        mModel.onGetCourseListByLabel(mContext, labelType, label, pageIndex, pageSize, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onGetCourseListByLabelSuccess((NewCourseBean) t.getResult());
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

    @Override
    public void onGetMyCourseLabel(boolean isDialog) {
        mModel.onGetMyCourseLabel(mContext, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onGetMyCourseLabelSuccess((CourseLabelBean) t.getResult());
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

    @Override
    public void onOpenCourse(String courseId, boolean isDialog) {
        mModel.onOpenCourse(mContext, courseId, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onOpenCourseSuccess();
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
