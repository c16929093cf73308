/*
 * Serves the view's lesson requests. Each method asks ClassDetailModel for one request, passes the
 * view's bindLifecycle() transformer, and routes the reply to a matching success callback on the
 * view or to its shared onError. The presenter holds only the context and the model created in its
 * constructor. Because getView() is dereferenced when a request starts, every method here must be
 * called while a view is attached; the callbacks check it again because they run later.
 */
package com.lorlanex.app.yunqi.course.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.course.bean.ClassDetailBean;
import com.lorlanex.app.yunqi.course.bean.VideoLastPlayBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.model.ClassDetailModel;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import java.util.List;

public class ClassDetailPresenter extends CourseContract.AbstractClassDetailPresenter {

    /**
     * Declared as a raw type, so the model's T is not bound and bindLifecycle()'s transformer is
     * passed without a generic check.
     */
    private ClassDetailModel mModel;
    private Context mContext;

    public ClassDetailPresenter(Context context) {
        mContext = context;
        mModel = new ClassDetailModel();
    }

    @Override
    public void onGetCourseDirectory(String courseId, boolean isDialog) {
        // If no view is attached, this line throws before the model is called, so no request is
        // sent and onError never fires.
        mModel.onGetCourseDirectory(mContext, courseId, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse response) {
                if (getView() != null) {
                    // The directory arrives in getResult() and is cast to a raw List, so element
                    // types are not checked at this point.
                    getView().onGetCourseDirectorySuccess((List) response.getResult());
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
    public void onGetClassDetail(String courseId, String lessonId, boolean isDialog) {
        mModel.onGetClassDetail(mContext, courseId, lessonId, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse response) {
                if (getView() != null) {
                    // Unlike the directory, the lesson detail is read from getInfo(); a payload of
                    // another type fails the cast with ClassCastException.
                    getView().onGetClassDetailSuccess((ClassDetailBean) response.getInfo());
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
    public void onGetVideoCourseBulletQuestionSetting(String id, boolean isDialog) {
        mModel.onGetVideoCourseBulletQuestionSetting(mContext, id, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse response) {
                if (getView() != null) {
                    // getResult() is cast to a raw List, leaving the element type unchecked until
                    // the view reads it.
                    getView().onGetVideoCourseBulletQuestionSettingSuccess((List) response.getResult());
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
    public void onGetVideoLastPlayTime(String lessonId, boolean isDialog) {
        mModel.onGetVideoLastPlayTime(mContext, lessonId, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse response) {
                if (getView() != null) {
                    // Reads getInfo(), not getResult(), which matches onGetClassDetail rather than
                    // the list calls.
                    getView().onGetVideoLastPlayTimeSuccess((VideoLastPlayBean) response.getInfo());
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
    public void onStartLeamClass(String courseId, String lessonId, boolean isDialog) {
        mModel.onStartLeamClass(mContext, courseId, lessonId, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse response) {
                if (getView() != null) {
                    // The start, finish and play-note calls ignore the response body and only
                    // signal success to the view.
                    getView().onStartLeamClassSuccess();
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
    public void onFinishLeamClass(String courseId, String lessonId, String uid, boolean isDialog) {
        // uid is forwarded only by the finish call; the start call sends the course and lesson ids
        // alone.
        mModel.onFinishLeamClass(mContext, courseId, lessonId, uid, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse response) {
                if (getView() != null) {
                    getView().onFinishLeamClassSuccess();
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
    public void onSendPlayNote(String lessonId, String playTime, String lessonType, boolean isDialog) {
        // playTime and lessonType are passed as strings without parsing, so any formatting is up
        // to the caller.
        mModel.onSendPlayNote(mContext, lessonId, playTime, lessonType, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse response) {
                if (getView() != null) {
                    getView().onSendPlayNoteSuccess();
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
