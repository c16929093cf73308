/*
 * Loads exam rankings for an exercise through a QuestionBankRankModel. One call fetches a page of
 * a ranking chosen by rankId, and the other fetches a single ExamRankBean.ExamRank entry. Both use
 * typed listeners, so results need no cast, and both report failures to the same view onError.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.ExamRankBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.QuestionBankRankModel;

public class QuestionBankRankPresenter extends HomeContract.AbsractQuestionBankRankPresenter {
    private Context mContext;
    private QuestionBankRankModel mModel;

    public QuestionBankRankPresenter(Context context) {
        this.mContext = context;
        this.mModel = new QuestionBankRankModel();
    }

    @Override
    public void onGetExamRank(String exerciseId, int rankId, int pageNo, int pageSize, boolean isDialog) {
        // The listener captures rankId and hands it back with the result, so a view that requested
        // several rankings can tell which one each page belongs to. pageNo and pageSize go
        // straight to the model.
        mModel.onGetExamRank(mContext, exerciseId, rankId, pageNo, pageSize, isDialog, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<ExamRankBean>>() {
            @Override
            public void onSuccess(BaseResponse<ExamRankBean> t) {
                // This check guards against a view that detached while the request was in flight.
                if (getView() != null) {
                    getView().onGetExamRankSuccess(t.getResult(), rankId);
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
    public void onGetMyExamRank(String exerciseId, int rankId, boolean isDialog) {
        // There is no paging here. The reply is one ExamRank and rankId is not echoed back, so the
        // view must track which ranking it asked for.
        mModel.onGetMyExamRank(mContext, exerciseId, rankId, isDialog, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<ExamRankBean.ExamRank>>() {
            @Override
            public void onSuccess(BaseResponse<ExamRankBean.ExamRank> t) {
                if (getView() != null) {
                    getView().onGetMyExamRankSuccess(t.getResult());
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
