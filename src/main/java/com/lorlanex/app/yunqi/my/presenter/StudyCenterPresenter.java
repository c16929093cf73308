/*
 * Presenter for the study centre, with two independent requests: a statistics summary and a paged
 * play-time list. Each goes through the shared StudyCenterModel with the stored Context and the
 * view's lifecycle binding. Results are unwrapped from BaseResponse and passed to one view method
 * per request, and both send failures to the common onError. The two calls need no order and share
 * no state beyond the Context and model.
 */
package com.lorlanex.app.yunqi.my.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.my.bean.StudyCenterPlaytimeBean;
import com.lorlanex.app.yunqi.my.bean.StudyCenterStatisticsBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.model.StudyCenterModel;

/**
 * 学习中心
 */
public class StudyCenterPresenter extends MyContract.AbstractStudyCenterPresenter {
    private Context mContext;
    private StudyCenterModel mModel;

    public StudyCenterPresenter(Context context) {
        mContext = context;
        mModel = new StudyCenterModel();
    }

    /**
     * 学习统计
     *
     * @param isBlockRequest 是否阻塞UI
     */
    @Override
    public void onGetStudyCenterStatistics(boolean isBlockRequest) {
        // The view must be attached when this is called, because bindLifecycle is reached through
        // getView() without a null check. The callbacks check getView() again because it can be
        // null when the response comes back.
        mModel.onGetStudyCenterStatistics(mContext, isBlockRequest,
                getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<StudyCenterStatisticsBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<StudyCenterStatisticsBean> t) {
                        if (getView() != null) {
                            getView().onGetStudyCenterSuccess(t.getResult());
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

    /**
     * 学习时间统计 列表
     *
     * @param pageNo         页码
     * @param pageSize       条数
     * @param isBlockRequest 是否阻塞UI
     */
    @Override
    public void onGetStudyCenterPlaytimeList(int pageNo, int pageSize, boolean isBlockRequest) {
        // pageNo and pageSize go to the model unchanged, so asking for page 3 of size 10 sends 3
        // and 10. The presenter keeps no page counter, so the caller tracks which page comes next.
        mModel.onGetStudyCenterPlaytimeList(mContext, pageNo, pageSize, isBlockRequest,
                getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<StudyCenterPlaytimeBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<StudyCenterPlaytimeBean> t) {
                        if (getView() != null) {
                            getView().onGetStudyCenterPlaytimeListSuccess(t.getResult());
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
