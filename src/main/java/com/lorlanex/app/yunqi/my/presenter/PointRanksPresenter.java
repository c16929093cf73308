/*
 * Presenter for the energy-value leaderboard: one request goes through PointRanksModel, its result
 * list is handed to the view, and errors go to onError.
 */
package com.lorlanex.app.yunqi.my.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.model.PointRanksModel;

import java.util.List;

/**
 * 能量值排行榜
 */
public class PointRanksPresenter extends MyContract.AbstractPointRanksPresenter {
    private Context mContext;
    private PointRanksModel mModel;

    public PointRanksPresenter(Context context) {
        mContext = context;
        mModel = new PointRanksModel();
    }

    @Override
    public void onGetPointRanks( boolean isBlockRequest) {
        // Both the view and the result are cast. getView() is cast to MyContract.IPointRanksView
        // to reach bindLifecycle and onGetPointRanksSuccess, which throws ClassCastException if
        // another kind of view is attached. The raw result is cast to List, and its element type
        // is not checked here.
        mModel.onGetPointRanks(mContext,  isBlockRequest,
                ((MyContract.IPointRanksView) getView()).bindLifecycle(), new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (getView() != null) {
                            ((MyContract.IPointRanksView) getView()).onGetPointRanksSuccess((List) t.getResult());
                        }
                    }

                    @Override
                    public void onError(String errorMsg, int code) {
                        if (getView() != null) {
                            getView().onError(errorMsg, code);
                        }

                    }
                });
    }
}
