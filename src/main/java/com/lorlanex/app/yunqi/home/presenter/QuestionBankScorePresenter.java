/*
 * Fetches an exercise's result summary and its paged result records through a
 * QuestionBankScoreModel and passes them to the attached view. Both methods take exerciseId and a
 * loading flag and pass getView().bindLifecycle() to the model. They use raw listeners whose
 * results are cast to ExamResultInfoBean or ExamResultRecordBean, and errors go to the shared
 * onError.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.ExamResultInfoBean;
import com.lorlanex.app.yunqi.home.bean.ExamResultRecordBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.QuestionBankScoreModel;

public class QuestionBankScorePresenter extends HomeContract.AbsractQuestionBankScorePresenter {
    private Context mContext;
    private QuestionBankScoreModel mModel;

    public QuestionBankScorePresenter(Context context) {
        this.mContext = context;
        this.mModel = new QuestionBankScoreModel();
    }

    @Override
    public void onGetExamResultInfo(String exerciseId, boolean isShowLoading) {
        // A view must be attached when this is called, because getView() is not checked before
        // bindLifecycle().
        mModel.onGetExamResultInfo(mContext, exerciseId, isShowLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // This cast is unchecked. A result of another type throws ClassCastException
                    // in the callback rather than reaching onError.
                    getView().onGetExamResultInfoSuccess((ExamResultInfoBean) t.getResult());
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
    public void onGetExamResultRecord(String exerciseId, int pageNo, int pageSize, boolean isShowLoading) {
        // pageNo and pageSize are forwarded unchanged. The presenter keeps no page counter, so the
        // view decides which page to request next.
        mModel.onGetExamResultRecord(mContext, exerciseId, pageNo, pageSize, isShowLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onGetExamResultRecordSuccess((ExamResultRecordBean) t.getResult());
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
