/*
 * Fetches the points ranking: onGetRankList hands the caller's request JSON, the Context, the
 * isDialog flag and the view's bindLifecycle() value to an IntegralRankModel. It then delivers
 * getResult() cast to RankBean, or the error, to the view if one is still attached.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.RankBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.IntegralRankModel;

public class IntegralRankPresenter extends HomeContract.AbstractIntegralRankPresenter {

    private Context mContext;

    private IntegralRankModel mIntegralRankModel;

    public IntegralRankPresenter(Context context) {
        mContext = context;
        mIntegralRankModel = new IntegralRankModel();
    }

    @Override
    public void onGetRankList(String requestJson, boolean isDialog) {
        // This forwards to the model's onGetIntegralRankList. getView() must be non-null at this
        // point, since it is not checked before bindLifecycle() is called.
        mIntegralRankModel.onGetIntegralRankList(mContext, requestJson, isDialog, getView ().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                // The response can arrive after the view is gone, so delivery is skipped when
                // getView() is null.
                if (getView ()  != null) {
                    getView ().onGetRankListSuccess((RankBean) t.getResult());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView ()  != null) {
                    getView ().onError(errorMsg, errorCode);
                }
            }
        });
    }
}
