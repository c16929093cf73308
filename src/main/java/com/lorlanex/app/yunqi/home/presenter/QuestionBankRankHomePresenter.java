/*
 * Fetches the list of rank names through a QuestionBankRankModel and passes it to the attached
 * view. The listener is typed as BaseResponse<List<RankNameBean>>, so getResult() needs no cast,
 * and failures go to the view's onError.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.RankNameBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.QuestionBankRankModel;

import java.util.List;

public class QuestionBankRankHomePresenter extends HomeContract.AbstractBankRankPresenter {
    private final Context mContext;
    private final QuestionBankRankModel mModel;

    public QuestionBankRankHomePresenter(Context context) {
        this.mContext = context;
        this.mModel = new QuestionBankRankModel();
    }

    @Override
    public void onGetRankNameList(boolean isDialog) {
        // A view must be attached at call time, because getView() is used without a check to
        // obtain bindLifecycle(). The callbacks check again because the view may detach before the
        // reply arrives.
        mModel.onGetRankNameList(mContext, isDialog, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<List<RankNameBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<RankNameBean>> t) {
                if (getView() != null) {
                    getView().onGetRankNameSuccess(t.getResult());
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
