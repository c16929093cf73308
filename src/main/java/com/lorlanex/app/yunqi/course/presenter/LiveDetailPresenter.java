/*
 * Loads a live class's detail through LiveDetailModel and its course directory through
 * ClassDetailModel for the attached view. Both methods follow the same path: pass the stored
 * context, the view's lifecycle binding and a listener to the model, then push the result or the
 * error message and code back to the view. The two requests share no state and need no particular
 * order.
 */
package com.lorlanex.app.yunqi.course.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.course.bean.ClassDetailBean;
import com.lorlanex.app.yunqi.course.bean.CourseDirectoryBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.model.ClassDetailModel;
import com.lorlanex.app.yunqi.course.model.LiveDetailModel;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import java.util.List;

public class LiveDetailPresenter extends CourseContract.AbstractLiveDetailPresenter {
    private Context mContext;
    private LiveDetailModel mModel;
    private ClassDetailModel mDetailModel;

    public LiveDetailPresenter(Context context) {
        mContext = context;
        mModel = new LiveDetailModel();
        mDetailModel = new ClassDetailModel();
    }


    @Override
    public void onGetLiveDetail(String classId, String userClassId, boolean isDialog) {
        // Reads bindLifecycle from the view immediately, so a view must be attached before this is
        // called.
        mModel.onGetLiveDetail(mContext, classId, userClassId, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // The detail is taken from the response's info field, not its result field as
                    // in the directory call, and is cast to ClassDetailBean.
                    getView().onGetLiveDetailSuccess((ClassDetailBean) t.getInfo());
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
     * 获取课程目录
     *
     * @param classId
     */
    @Override
    public void onGetCourseDirectory(String classId, boolean isDialog) {
        // Returns without sending any request when no view is attached, because the lifecycle
        // binding comes from the view.
        if (getView() == null) return;
        mDetailModel.onGetCourseDirectory(mContext, classId, isDialog, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<List<CourseDirectoryBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CourseDirectoryBean>> t) {
                // The view may have detached while the request was in flight, so it is checked
                // again before delivery.
                if (getView() != null) {
                    getView().onGetCourseDirectorySuccess(t.getResult());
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
