/*
 * Runs paged keyword searches and a course-open request through a SerachModel and hands each
 * outcome to the attached view. The search methods share the same esValue, pageNo and pageSize
 * inputs and differ only in which model method they call and which bean they cast the reply to.
 * Opening a course reports success without a payload. Failures from any request reach the view
 * through one onError. Every request reads getView().bindLifecycle() before the call is made, so a
 * view must be attached first.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.course.bean.CourseBean;
import com.lorlanex.app.yunqi.document.bean.DocumentBean;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.SerachAllBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.SerachModel;

/**
 * 搜索相关
 */
public class SerachPresenter extends HomeContract.AbsractSerachPresenter {

    /**
     * Built once in the constructor and shared by all five requests. It is raw-typed, so each
     * callback casts the result itself.
     */
    private SerachModel mModel;
    private Context mContext;

    public SerachPresenter(Context context) {
        this.mContext = context;
        this.mModel = new SerachModel<>();
    }

    @Override
    public void onSerachAll(String esValue, int pageNo, int pageSize, boolean isDialog) {
        // esValue, pageNo and pageSize go to the model unchanged, and the same three arguments
        // drive the course, news and document searches below.
        mModel.onSerachAll(mContext, esValue, pageNo, pageSize, isDialog, getView().bindLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        // The reply may land after the view is detached, so the null check
                        // discards it rather than calling into a missing view.
                        if (getView() != null) {
                            getView().onSerachAllSuccess((SerachAllBean) t.getResult());
                        }
                    }

                    @Override
                    public void onError(String errorMsg, int errorCode) {
                        if (getView() != null) {
                            getView().onError(errorMsg, errorCode);
                        }
                    }
                });
    }

    @Override
    public void onSearchCourse(String esValue, int pageNo, int pageSize, boolean isDialog) {
        mModel.onSearchCourse(mContext, esValue, pageNo, pageSize, isDialog, getView().bindLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (getView() != null) {
                            // The course search reply is cast to CourseBean; a reply of another
                            // type would throw ClassCastException inside this callback.
                            getView().onSearchCourseSuccess((CourseBean) t.getResult());
                        }
                    }

                    @Override
                    public void onError(String errorMsg, int errorCode) {
                        if (getView() != null) {
                            getView().onError(errorMsg, errorCode);
                        }
                    }
                });
    }

    @Override
    public void onSearchNews(String esValue, int pageNo, int pageSize, boolean isDialog) {
        mModel.onSearchNews(mContext, esValue, pageNo, pageSize, isDialog, getView().bindLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (getView() != null) {
                            // News results use the nested SerachAllBean.SerachNewsBean type rather
                            // than a bean of their own.
                            getView().onSearchNewsSuccess((SerachAllBean.SerachNewsBean) t.getResult());
                        }
                    }

                    @Override
                    public void onError(String errorMsg, int errorCode) {
                        if (getView() != null) {
                            getView().onError(errorMsg, errorCode);
                        }
                    }
                });
    }

    @Override
    public void onSearchDocument(String esValue, int pageNo, int pageSize, boolean isDialog) {
        mModel.onSearchDocument(mContext, esValue, pageNo, pageSize, isDialog, getView().bindLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (getView() != null) {
                            getView().onSearchDocumentSuccess((DocumentBean) t.getResult());
                        }
                    }

                    @Override
                    public void onError(String errorMsg, int errorCode) {
                        if (getView() != null) {
                            getView().onError(errorMsg, errorCode);
                        }
                    }
                });
    }

    @Override
    public void onOpenCourse(String courseId, boolean isDialog) {
        // Only courseId and isDialog go out. The response body is not read, so the view only
        // learns that the request succeeded.
        mModel.onOpenCourse(mContext, courseId, isDialog, getView().bindLifecycle(),
                new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (getView() != null) {
                            getView().onOpenCourseSuccess();
                        }
                    }

                    @Override
                    public void onError(String errorMsg, int errorCode) {
                        if (getView() != null) {
                            getView().onError(errorMsg, errorCode);
                        }
                    }
                });
    }
}
