/*
 * Drives an exam session against one ExamModel: loading questions and progress, starting, pausing,
 * continuing, submitting answers, completing, uploading the signature path and screen events, and
 * opening a course. Every method passes the context, its arguments, the view's lifecycle binding
 * and a listener to the model, and every error branch goes to the view's shared onError. Success
 * branches differ: questions, progress and completion hand a result to the view, onOpenCourse
 * echoes its own argument, onUploadScreen does nothing, and the rest call a view method that takes
 * no arguments. Every method reads getView() unguarded at call time, so a view must be attached.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.ExamAnswerProgressBean;
import com.lorlanex.app.yunqi.home.bean.ExamResultBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.ExamModel;

import java.util.List;

/**
 * 考试
 */
public class ExamPresenter extends HomeContract.AbstractExamPresenter {

    /**
     * Context passed to every model call.
     */
    private Context mContext;
    /**
     * One model instance serves all ten requests.
     */
    private ExamModel mModel;

    public ExamPresenter(Context context) {
        super();
        mContext = context;
        mModel = new ExamModel();
    }

    @Override
    public void onGetExamQuestionList(String id, boolean isLoading) {
        // The listener is raw, so the result arrives untyped and is cast to a raw List below; a
        // result that is not a List would throw ClassCastException, and element types are never
        // checked.
        mModel.onGetExamQuestionList(mContext, id, isLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onGetExamQuestionListSuccess((List) t.getResult());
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
    public void onGetExamProgress(String id, boolean isLoading) {
        mModel.onGetExamAnswerProgress(mContext, id, isLoading, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<ExamAnswerProgressBean>>() {
            @Override
            public void onSuccess(BaseResponse<ExamAnswerProgressBean> t) {
                if (getView() != null) {
                    getView().onGetExamProgressSuccess(t.getResult());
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
    public void onStartExam(String id, boolean isLoading) {
        // Only success is reported: the response body is ignored, so the view learns nothing
        // beyond the fact that the call succeeded.
        mModel.onStartExam(mContext, id, isLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onStartExamSuccess();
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
    public void onSubmitAnswer(String requestBodyJson,boolean isLoading) {
        // The body arrives as an already serialised JSON string; this presenter neither builds nor
        // validates it.
        mModel.onSubmitAnswer(mContext, requestBodyJson, isLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onSubmitAnswerSuccess();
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
    public void onExamContinue(String id, boolean isLoading) {
        mModel.onExamContinue(mContext, id, isLoading, getView().bindLifecycle(),
                new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onExamContinueSuccess();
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
    public void onExamPause(String id, String examTotalTime, boolean isLoading) {
        // examTotalTime travels as a String and is forwarded unchanged together with the exam id.
        mModel.onExamPause(mContext, id, examTotalTime, isLoading, getView().bindLifecycle(),
                new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onExamPauseSuccess();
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
     * The model always receives 1 as its doneType, as onUploadScreen does with its count. Only this
     * completion call hands a result bean from the response to the view.
     */
    @Override
    public void onExamCompleted(String id, boolean isLoading) {
        mModel.onExamCompleted(mContext, id, 1, isLoading, getView().bindLifecycle(),
                new ObserverResponseListener<BaseResponse<ExamResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ExamResultBean> t) {
                        if (getView() != null) {
                            getView().onExamCompletedSuccess(t.getResult());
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
    public void onUploadSignPath(String id, String signPath, boolean isLoading) {
        // signPath is forwarded as given, and the view's success callback gets no data back.
        mModel.onUploadSignPath(mContext, id, signPath, isLoading, getView().bindLifecycle(),
                new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onUploadSignPathSuccess();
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
    public void onUploadScreen(String id, boolean isLoading) {
        // The count argument is fixed to 1 for every call, and the caller cannot change it.
        mModel.onUploadScreen(mContext, id, 1, isLoading, getView().bindLifecycle(),
                new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // 静默处理
            }

            // Although success is silent, failures still reach the view's onError, so a failed
            // upload does surface there.
            @Override
            public void onError(String msg, int code) {
                if (getView() != null) {
                    getView().onError(msg, code);
                }
            }
        });
    }

    @Override
    public void onOpenCourse(String courseId, boolean isLoading) {
        // The listener captures courseId and hands it back on success, so the view knows which
        // course opened even though the response body is ignored.
        mModel.onOpenCourse(mContext, courseId, isLoading, getView().bindLifecycle(),
                new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onOpenCourseSuccess(courseId);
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
