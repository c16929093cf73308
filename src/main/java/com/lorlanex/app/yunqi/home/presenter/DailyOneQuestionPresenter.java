/*
 * Fetches the daily question's detail, its paged answer records and its paged ranking through one
 * DailyOneQuestionModel, and hands each result to the attached view. Each method passes the stored
 * context, its own arguments, the view's lifecycle binding and a listener to the model. On success
 * the listener forwards the response's result to the matching view method. On failure it forwards
 * the message and code to the view's shared onError. A view must be attached whenever a method is
 * called, because bindLifecycle is read from it before the request starts.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.DailyOneQuestionAnswerRecordBean;
import com.lorlanex.app.yunqi.home.bean.DailyOneQuestionDetailBean;
import com.lorlanex.app.yunqi.home.bean.DailyOneQuestionRankingBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.DailyOneQuestionModel;

/**
 * 每日一题
 */
public class DailyOneQuestionPresenter extends HomeContract.AbsractDailyOneQuestionPresenter {

    /**
     * Context handed to every model call and kept for the presenter's whole lifetime.
     */
    private Context mContext;
    /**
     * Created once in the constructor, so all three requests share one model instance.
     */
    private DailyOneQuestionModel mModel;

    public DailyOneQuestionPresenter(Context context) {
        super();
        mContext = context;
        mModel = new DailyOneQuestionModel();
    }

    @Override
    public void onGetDailyOneQuestionDetail(String id,boolean isLoading) {
        mModel.onGetDailyOneQuestionDetail(mContext, id,isLoading, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<DailyOneQuestionDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<DailyOneQuestionDetailBean> t) {
                // The view is looked up again when the response arrives, and the update is dropped
                // if it is null by then.
                if (getView() != null) {
                    getView().onGetDailyOneQuestionDetailSuccess(t.getResult());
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

    @Override
    public void onGetDailyOneQuestionAnswerRecord(String id,int pageNo, int pageSize,boolean isLoading) {
        // pageNo and pageSize go to the model unchanged, with no range or zero check here.
        mModel.onGetDailyOneQuestionAnswerRecord(mContext, id,pageNo, pageSize,isLoading, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<DailyOneQuestionAnswerRecordBean>>() {
            @Override
            public void onSuccess(BaseResponse<DailyOneQuestionAnswerRecordBean> t) {
                if (getView() != null) {
                    getView().onGetDailyOneQuestionAnswerRecordSuccess(t.getResult());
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

    @Override
    public void onGetDailyOneQuestionRanking(String id,int pageNo, int pageSize,boolean isLoading) {
        mModel.onGetDailyOneQuestionRanking(mContext, id,pageNo, pageSize,isLoading, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<DailyOneQuestionRankingBean>>() {
            @Override
            public void onSuccess(BaseResponse<DailyOneQuestionRankingBean> t) {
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
