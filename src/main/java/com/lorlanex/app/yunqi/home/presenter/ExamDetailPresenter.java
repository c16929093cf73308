/*
 * Gathers what an exam detail screen needs: the exam detail, the answer progress, whether face
 * checking applies, and certification info. All four requests go through one ExamDetailModel. Each
 * passes the context, its arguments, the view's lifecycle binding and a listener; the listener
 * forwards the typed result to a matching view method or sends the message and code to onError.
 * The face check and certification calls return early, with no request, when no view is attached.
 * The detail and progress calls read the view unguarded and so need one attached.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.ExamAnswerProgressBean;
import com.lorlanex.app.yunqi.home.bean.ExamDetailBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.ExamDetailModel;
import com.lorlanex.app.yunqi.my.bean.CertificationBean;
import com.lorlanex.app.yunqi.my.bean.FaceCheckBean;
import com.lorlanex.app.yunqi.my.model.EditPortraitModel;

/**
 * 考试详情
 */
public class ExamDetailPresenter extends HomeContract.AbstractExamDetailPresenter {

    /**
     * Each field is final and set once in the constructor.
     */
    private final Context mContext;
    private final ExamDetailModel mModel;
    private final EditPortraitModel mEditPortraitModel;

    public ExamDetailPresenter(Context context) {
        super();
        mContext = context;
        mModel = new ExamDetailModel();
        mEditPortraitModel = new EditPortraitModel();
    }

    @Override
    public void onGetExamDetail(String id, boolean isLoading) {
        mModel.onGetExamDetail(mContext, id, isLoading, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<ExamDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ExamDetailBean> t) {
                if (getView() != null) {
                    getView().onGetExamDetailSuccess(t.getResult());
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
        // This is the same progress request as ExamPresenter.onGetExamProgress, issued here
        // through the detail screen's own model.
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
    public void onGetIsFaceCheck(String examId, boolean isLoading) {
        // Without a view there is no lifecycle binding to pass, so the method returns before any
        // request is made and nothing is reported back.
        if (getView() == null) return;
        mModel.onGetIsFaceCheck(mContext, examId, isLoading, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<FaceCheckBean>>() {
            @Override
            public void onSuccess(BaseResponse<FaceCheckBean> t) {
                // Checked again because the view can be detached between request and response.
                if (getView() != null) {
                    getView().onGetIsFaceCheckSuccess(t.getResult());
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
    public void onGetCertificationInfo() {
        if (getView() == null) return;
        // isLoading is fixed to true here rather than taken from the caller, and the certification
        // bean comes from the my package.
        mModel.onGetCertificationInfo(mContext, true, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<CertificationBean>>() {
            @Override
            public void onSuccess(BaseResponse<CertificationBean> t) {
                if (getView() != null) {
                    getView().onGetCertificationInfoSuccess(t.getResult());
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
