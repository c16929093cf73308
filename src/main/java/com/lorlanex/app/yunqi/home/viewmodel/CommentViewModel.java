/*
 * Loads a lesson's comments page by page and sends new course comments through CourseCommentModel.
 * Comment pages go to the base class's firstLoadSuccess, while a successful send is signalled by
 * setting mCommentLiveData to true. Errors use the base class's error hooks.
 */
package com.lorlanex.app.yunqi.home.viewmodel;

import android.content.Context;

import com.lorlanex.app.yunqi.course.model.CourseCommentModel;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.mvvm.BaseViewModel;
import com.lorlanex.app.yunqi.framework.mvvm.SimpleLiveData;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.ClassCommentBean;

import io.reactivex.ObservableTransformer;

public class CommentViewModel extends BaseViewModel {

    private final CourseCommentModel model = new CourseCommentModel();

    /**
     * Only ever set to true, and only after a send that the server marks as successful.
     */
    private SimpleLiveData<Boolean> mCommentLiveData = new SimpleLiveData<>();

    public SimpleLiveData<Boolean> getCommentLiveData() {
        return mCommentLiveData;
    }

    /**
     * pageNo goes to the model and also picks the error path. Page 1 fails through firstLoadError,
     * and later pages such as 2 fail through loadMoreError, while success always uses
     * firstLoadSuccess.
     */
    public void getClassCommentData(Context context, String lessonid, final int pageNo, int pageSize, boolean isDialog, ObservableTransformer rxUtil) {
        model.onGetClassComment(context, lessonid, pageNo, pageSize, isDialog, rxUtil, new ObserverResponseListener<BaseResponse<ClassCommentBean>>() {
            @Override
            public void onSuccess(BaseResponse<ClassCommentBean> classCommentBeanResponse) {
                firstLoadSuccess(classCommentBeanResponse.getResult());
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (pageNo == 1) {
                    firstLoadError(errorMsg, errorCode);
                } else {
                    loadMoreError(errorMsg,errorCode);
                }
            }
        });
    }

    public void sendCourseComment(Context context, String json, boolean isDialog, ObservableTransformer rxUtil) {
        model.onSendCourseCommentNew(context, json, isDialog, rxUtil, new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // A response that arrives with isSuccess() false posts nothing and calls no error
                // hook, so the screen gets no signal for it.
                if (baseResponse.isSuccess()){
                    mCommentLiveData.setValue(true);
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                firstLoadError(errorMsg,errorCode);
            }
        });
    }
}
