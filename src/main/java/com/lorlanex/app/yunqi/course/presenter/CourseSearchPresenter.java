/*
 * Runs a paged course search through CourseSearchModel. It ties the request to the view's
 * lifecycle transformer and hands back to the view either the CourseBean result or an error
 * message and code. getView() must be non-null when the search starts.
 */
package com.lorlanex.app.yunqi.course.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.course.bean.CourseBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.model.CourseSearchModel;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

public class CourseSearchPresenter extends CourseContract.AbstractCourseSearchPresenter{

    /**
     * Declared as a raw type, so the model's T is unbound.
     */
    private CourseSearchModel mModel;
    private Context mContext;

    public CourseSearchPresenter(Context context){
        mContext = context;
        mModel = new CourseSearchModel();
    }

    @Override
    public void onGetCourseSearchResult(String esValue, int pageNo, int pageSize, boolean isDialog) {
        mModel.onGetSearchResult(mContext, esValue, pageNo, pageSize, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse baseResponse) {

                if (getView() != null) {
                    // getResult() is cast to CourseBean, the same type the category course list
                    // uses.
                    getView().onGetCourseSearchResultSuccess((CourseBean) baseResponse.getResult());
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
