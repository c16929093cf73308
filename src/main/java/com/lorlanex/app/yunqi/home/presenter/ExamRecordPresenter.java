/*
 * Loads one page of exam records for a given contentType through ExamRecordModel and passes the
 * result list, or the error message and code, to the attached view.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.ExamRecordModel;

import java.util.List;

/**
 * 考试记录
 */
public class ExamRecordPresenter extends HomeContract.AbstractExamRecordPresenter {

    private Context mContext;
    private ExamRecordModel mModel;

    public ExamRecordPresenter(Context context) {
        super();
        mContext = context;
        mModel = new ExamRecordModel();
    }

    @Override
    public void onGetExamRecordListSuccess(int pageNo, int pageSize, int contentType, boolean isLoading) {
        // Starts the request. pageNo, pageSize and contentType pass to the model unchecked, and a
        // view must be attached because its lifecycle binding is read first.
        mModel.onGetExamRecordList(mContext, pageNo, pageSize, contentType, isLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // This is a raw-List cast of an untyped result: elements are unchecked, and a
                    // result that is not a List throws ClassCastException.
                    getView().onGetExamRecordListSuccess((List) t.getResult());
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
