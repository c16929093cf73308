/*
 * Loads one page of a class's task ranking through PointRanksDetailModel and reports the outcome
 * only through the paging hooks inherited from BaseViewModel. The class holds no LiveData of its
 * own. A successful page's CompleteRankBean goes to firstLoadSuccess, and failures are routed by
 * the requested page number.
 */
package com.lorlanex.app.yunqi.home.viewmodel;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.mvvm.BaseViewModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.CompleteRankBean;
import com.lorlanex.app.yunqi.my.model.PointRanksDetailModel;

import io.reactivex.ObservableTransformer;

public class CompleteProgressRankViewModel extends BaseViewModel {

    private final PointRanksDetailModel mModel = new PointRanksDetailModel();

    public CompleteProgressRankViewModel() {
    }

    public void onGetPointRanksDetail(Context context, String classId, int pageNo, int pageSize, boolean isShowDialog
            , ObservableTransformer transformer) {
        mModel.onGetTaskRanksDetail(context, classId, pageNo, pageSize, isShowDialog, transformer, new ObserverResponseListener<BaseResponse<CompleteRankBean>>() {
            @Override
            public void onSuccess(BaseResponse<CompleteRankBean> completeRankBeanBaseResponse) {
                // Every page's result is handed to firstLoadSuccess, whether it is the first page
                // or a later one.
                firstLoadSuccess(completeRankBeanBaseResponse.getResult());
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                // pageNo is captured from the call. A failed request for page 1 goes to
                // firstLoadError, and any other page, e.g. 3, goes to loadMoreError.
                if (pageNo == 1) {
                    firstLoadError(errorMsg, errorCode);
                } else {
                    loadMoreError(errorMsg, errorCode);
                }
            }
        });
    }

}
