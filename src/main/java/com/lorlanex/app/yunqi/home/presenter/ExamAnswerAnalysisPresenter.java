/*
 * Loads the answer analysis for one exam by id through ExamAnswerAnalysisModel and passes the
 * result list, or the error message and code, to the attached view.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.ExamAnswerAnalysisModel;

import java.util.List;

/**
 * 考试答案解析
 */
public class ExamAnswerAnalysisPresenter extends HomeContract.AbstractExamAnswerAnalysisPresenter {

    private Context mContext;
    private ExamAnswerAnalysisModel mModel;

    public ExamAnswerAnalysisPresenter(Context context) {
        super();
        mContext = context;
        mModel = new ExamAnswerAnalysisModel();
    }

    @Override
    public void onGetExamAnswerAnalysis(String id,boolean isLoading) {
        // The listener is raw, so the response result arrives untyped and is cast below; getView()
        // must be non-null here because bindLifecycle is read from it.
        mModel.onGetExamAnswerAnalysis(mContext, id,isLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // This is an unchecked cast to a raw List: element types are not checked, and
                    // a result that is not a List throws ClassCastException.
                    getView().onGetExamAnswerAnalysisSuccess((List) t.getResult());
                }
            }

            @Override
            public void onError(String msg, int code) {
                if (getView() != null) {
                    getView().onError(msg,code);
                }
            }
        });
    }
}
