/*
 * Loads one page of exams through ExamListModel and passes the typed List<ExamBean> result, or the
 * error message and code, to the attached view.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.ExamBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.ExamListModel;

import java.util.List;

/**
 * 考试列表
 */
public class ExamListPresenter extends HomeContract.AbstractExamListPresenter {

    private Context mContext;
    private ExamListModel mModel;

    public ExamListPresenter(Context context) {
        super();
        mContext = context;
        mModel = new ExamListModel();
    }

    @Override
    public void onGetExamList(int pageNo, int pageSize, boolean isLoading) {
        // pageNo and pageSize are forwarded unchecked; a view must be attached at call time
        // because its lifecycle binding is read before the request.
        mModel.onGetExamList(mContext, pageNo, pageSize, isLoading, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<List<ExamBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ExamBean>> t) {
                if (getView() != null) {
                    // The result list is forwarded as returned, without a null or empty check, so
                    // the view has to handle both cases.
                    getView().onGetExamListSuccess(t.getResult());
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
