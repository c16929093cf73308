package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.CompeteRankBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.CompeteRankListModel;

import java.util.List;

/**
 * Fetches one page of a rank list and, separately, the rank entry for a single competition.
 */
public class CompeteRankListPresenter extends HomeContract.AbstractCompeteRankPresenter {
    private Context mContext;
    private CompeteRankListModel mModel;

    public CompeteRankListPresenter(Context context) {
        mContext = context;
        mModel = new CompeteRankListModel();
    }

    @Override
    public void onGetCompeteRankList(int pageNo, int pageSize, String competeId, boolean isShowProgress) {
        // competeId is forwarded as given. The listener is typed, so the view receives the list
        // without a cast, and getView() must be non-null at call time.
        mModel.onGetCompeteRankList(mContext, pageNo, pageSize, competeId, isShowProgress, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<List<CompeteRankBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CompeteRankBean>> t) {
                if (getView() != null) {
                    getView().onGetCompeteRankListSuccess(t.getResult());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView() != null) {
                    getView().onError(errorMsg, errorCode);
                }
            }
        });
    }

    @Override
    public void onGetCompeteRankByUid(String competeId, boolean isShowProgress) {
        // Keyed by competeId like the list request, and typed to a single CompeteRankBean.
        // t.getResult() is passed on unchecked, so a null result reaches the view.
        mModel.onGetCompeteRankByUid(mContext, competeId, isShowProgress, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<CompeteRankBean>>() {
            @Override
            public void onSuccess(BaseResponse<CompeteRankBean> t) {
                if (getView() != null) {
                    getView().onGetCompeteRankByUidSuccess(t.getResult());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView() != null) {
                    getView().onError(errorMsg, errorCode);
                }
            }
        });
    }
}
