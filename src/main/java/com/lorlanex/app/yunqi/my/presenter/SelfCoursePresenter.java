/*
 * Serves the self-selected course screen. A page request goes to SelfCourseModel with the view's
 * lifecycle transformer. The listener hands a SelfCourseBean result, or the error message and
 * code, back to the view, and skips delivery when no view is attached by then.
 */
package com.lorlanex.app.yunqi.my.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.my.bean.SelfCourseBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.model.SelfCourseModel;

/**
 * 描述：我的自选课
 */
public class SelfCoursePresenter extends MyContract.AbstractSelfCoursePresenter {
    private Context mContext;
    private SelfCourseModel mModel;

    public SelfCoursePresenter(Context tContext) {
        this.mContext = tContext;
        mModel = new SelfCourseModel();
    }

    @Override
    public void onGetSelfCourseList(int currentPage, int pageSize, boolean isShowDialog) {
        mModel.onGetSelfCourseList(mContext, currentPage, pageSize, isShowDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse response) {
                if (getView() != null) {
                    // The result is cast to SelfCourseBean, so the response for this request must
                    // carry that type.
                    getView().onGetSelfCourseListSuccess((SelfCourseBean) response.getResult());
                }
            }

            @Override
            public void onError(String msg, int code) {
                if (getView() != null) {
                    getView().onError(msg, code);
                }
            }
        });
    }
}
