/*
 * Requests one page of the daily question ranking through DailyOneQuestionRankingModel and
 * delivers the result, or the error message and code, to the attached view. It makes the same
 * ranking call as DailyOneQuestionPresenter but goes through its own model.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.DailyOneQuestionRankingBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.DailyOneQuestionRankingModel;

/**
 * 每日一题排行
 */
public class DailyOneQuestionRankingPresenter extends HomeContract.AbsractDailyOneQuestionRankingPresenter {

    private Context mContext;
    private DailyOneQuestionRankingModel mModel;

    public DailyOneQuestionRankingPresenter(Context context) {
        super();
        mContext = context;
        mModel = new DailyOneQuestionRankingModel();
    }

    @Override
    public void onGetDailyOneQuestionRanking(String id,int pageNo, int pageSize,boolean isLoading) {
        // Needs an attached view at call time, since its lifecycle binding is read before the
        // request; pageNo and pageSize pass through unchecked.
        mModel.onGetDailyOneQuestionRanking(mContext, id,pageNo, pageSize,isLoading, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<DailyOneQuestionRankingBean>>() {
            @Override
            public void onSuccess(BaseResponse<DailyOneQuestionRankingBean> t) {
                // The null check at callback time covers a view that was detached while the
                // request was in flight.
                if (getView() != null) {
                    getView().onGetDailyOneQuestionRankingSuccess(t.getResult());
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
