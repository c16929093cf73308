/*
 * Backs the course detail view by pairing each view request with a CourseDetailModel call. Each
 * call uses the view's bindLifecycle() transformer and a listener that casts getResult() to the
 * type the view expects. Collect, cancel and open report success with no data, while detail,
 * directory and certification pass a payload on. Every failure goes to the same onError with
 * message and code. getView() must be attached when a method is called, and each callback rechecks
 * it before use.
 */
package com.lorlanex.app.yunqi.course.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.course.bean.CourseDetailBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.model.CourseDetailModel;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.my.bean.CertificationBean;

import java.util.List;

public class CourseDetailPresenter extends CourseContract.AbstractCourseDetailPresenter {

    /**
     * Declared as a raw type; the model's T stays unbound, so transformer types are not checked.
     */
    private CourseDetailModel mModel;
    private Context mContext;

    public CourseDetailPresenter(Context context) {
        mContext = context;
        mModel = new CourseDetailModel();
    }

    @Override
    public void onGetCourseDetail(String courseId, boolean isDialog) {
        // bindLifecycle() is fetched on each call, so each request uses the transformer of the
        // view attached at that moment.
        mModel.onGetCourseDetail(mContext, courseId, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (getView() != null) {
                    // Every reply in this class is read from getResult(); a different payload type
                    // fails here with ClassCastException.
                    getView().onGetCourseDetailSuccess((CourseDetailBean) baseResponse.getResult());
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
    public void onGetCourseDirectory(String courseId, boolean isDialog) {
        mModel.onGetCourseDirectory(mContext, courseId, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (getView() != null) {
                    // This is a raw List cast, so element types are not checked until the view
                    // reads them.
                    getView().onGetCourseDirectorySuccess((List) baseResponse.getResult());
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
    public void onCourseCollect(String requestJson, boolean isDialog) {
        // requestJson is forwarded as is; building it is left to the caller.
        mModel.onCourseCollect(mContext, requestJson, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse baseResponse) {

                if (getView() != null) {
                    // The response body is ignored; only success is signalled.
                    getView().onCourseCollectSuccess();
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
    public void onCourseCollectCancel(String requestJson, boolean isDialog) {
        mModel.onCourseCollectCancel(mContext, requestJson, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (getView() != null) {
                    // Same pattern as collect: no payload reaches the view.
                    getView().onCourseCollectCancelSuccess();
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
            public void onNext(BaseResponse baseResponse) {
                if (getView() != null) {
                    // Opening reports success without data; refreshed detail needs a separate
                    // onGetCourseDetail call.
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

    @Override
    public void onGetCertificationInfo(boolean isDialog) {
        mModel.onGetCertificationInfo(mContext, isDialog, getView().bindLifecycle(), new ObserverResponseListener(){
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (getView() != null) {
                    // CertificationBean comes from the my package, so this view shares that bean
                    // with another module.
                    getView().onGetCertificationInfoSuccess((CertificationBean) baseResponse.getResult());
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
