/*
 * Relays the question-bank practice screen's requests to a QuestionBankPracticeModel and hands
 * each reply back to the view held by the HomeContract base presenter. Every method follows the
 * same path. It passes the context, its arguments, the loading flag and getView().bindLifecycle()
 * to the matching model call. Its anonymous ObserverResponseListener then either casts
 * t.getResult() to the type the view expects or forwards the error text and code to the view's
 * shared onError. A view must be attached when a method is called, and the callbacks check it
 * again because it may be gone by the time the reply arrives.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.PracticeBean;
import com.lorlanex.app.yunqi.home.bean.QuestionBankPracticeBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.QuestionBankPracticeModel;

import java.util.List;

public class QuestionBankPracticePresenter extends HomeContract.AbstractQuestionBankPracticePresenter {
    /**
     * The context is captured at construction and passed unchanged to every model call, so the
     * presenter holds it for its whole lifetime.
     */
    private Context mContext;
    /**
     * One model instance is created in the constructor and shared by all requests from this
     * presenter.
     */
    private QuestionBankPracticeModel mModel;

    public QuestionBankPracticePresenter(Context context) {
        this.mContext = context;
        this.mModel = new QuestionBankPracticeModel();
    }

    @Override
    public void onGetQuestionBankPracticeList(int pageNo, int pageSize, boolean isShowLoading) {
        // getView() is dereferenced here without a null check, so this must only be called while a
        // view is attached. bindLifecycle() is evaluated before the request starts and handed to
        // the model along with the listener.
        mModel.onGetQuestionBankPracticeList(mContext, pageNo, pageSize, isShowLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                // The reply is asynchronous and the view may have detached in the meantime, so
                // this check drops the result instead of throwing.
                if (getView() != null) {
                    // The listener is raw, so this cast is unchecked at compile time. It throws
                    // ClassCastException if the model's result is not a QuestionBankPracticeBean.
                    getView().onGetQuestionBankPracticeListSuccess((QuestionBankPracticeBean) t.getResult());
                }
            }

            @Override
            public void onError(String error, int code) {
                // Every method in this class reports failures to the same onError, so the view
                // only has the message and code to tell which request failed.
                if (getView() != null) {
                    getView().onError(error, code);
                }
            }
        });
    }

    @Override
    public void onGetPracticeState(String practiceId, boolean isShowLoading) {
        // The flow matches the list request, but it is keyed by practiceId and the result is cast
        // to a PracticeBean.
        mModel.onGetPracticeState(mContext, practiceId, isShowLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onGetPracticeStateSuccess((PracticeBean) t.getResult());
                }
            }

            @Override
            public void onError(String error, int code) {
                if (getView() != null) {
                    getView().onError(error, code);
                }
            }
        });
    }

    /**
     * 开始做题
     */
    @Override
    public void onStartPracticeGetInfo(String practiceId, int startType, boolean isShowLoading) {
        // startType is passed through to the model untouched and is not interpreted by this
        // presenter.
        mModel.onStartPracticeGetInfo(mContext, practiceId, startType, isShowLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onStartPracticeGetInfoSuccess((PracticeBean) t.getResult());
                }
            }

            @Override
            public void onError(String error, int code) {
                if (getView() != null) {
                    getView().onError(error, code);
                }
            }
        });
    }

    /**
     * 提交答案
     */
    @Override
    public void onPracticeSubmitAnswer(String request, boolean isShowLoading) {
        // request is an already serialized payload string, and this presenter neither builds nor
        // inspects it.
        mModel.onPracticeSubmitAnswer(mContext, request, isShowLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // The reply here is cast to PracticeBean.PracticeRecord rather than a whole
                    // PracticeBean, so the view receives only the record.
                    getView().onPracticeSubmitAnswerSuccess((PracticeBean.PracticeRecord) t.getResult());
                }
            }

            @Override
            public void onError(String error, int code) {
                if (getView() != null) {
                    getView().onError(error, code);
                }
            }
        });
    }

    @Override
    public void onGetonGetVideoCourseBulletQuestionList(String lessonPopupTopicId, boolean isShowLoading) {
        // The contract method name has a doubled prefix but delegates to the model's singly named
        // onGetVideoCourseBulletQuestionList, so renaming either side breaks the link.
        mModel.onGetVideoCourseBulletQuestionList(mContext, lessonPopupTopicId, isShowLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // The result is cast to a raw List, so element types are not checked here. A
                    // wrong element type only surfaces when the view reads the items.
                    getView().onGetonGetVideoCourseBulletQuestionListSuccess((List) t.getResult());
                }
            }

            @Override
            public void onError(String error, int code) {
                if (getView() != null) {
                    getView().onError(error, code);
                }
            }
        });
    }

    @Override
    public void onBulletQuestionPracticeSubmitAnswer(String requestJson, boolean isShowLoading) {
        // Bullet-question answers go through their own model call but yield the same
        // PracticeRecord type as onPracticeSubmitAnswer.
        mModel.onBulletQuestionPracticeSubmitAnswer(mContext, requestJson, isShowLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onBulletQuestionPracticeSubmitAnswerSuccess((PracticeBean.PracticeRecord) t.getResult());
                }
            }

            @Override
            public void onError(String error, int code) {
                if (getView() != null) {
                    getView().onError(error, code);
                }
            }
        });
    }

    @Override
    public void onGetErrorQuestionList(int pageNo, int pageSize, boolean isDialog) {
        // The flag is named isDialog here but sits in the same argument position that
        // isShowLoading takes in the other model calls.
        mModel.onGetErrorQuestionList(mContext, pageNo, pageSize, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onGetErrorQuestionListSuccess((List) t.getResult());
                }
            }

            @Override
            public void onError(String error, int code) {
                if (getView() != null) {
                    getView().onError(error, code);
                }
            }
        });
    }
}
