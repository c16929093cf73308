/*
 * Backs a face-to-face teaching screen with four independent requests. Course detail and clock-in
 * info go through FaceDetailModel, comment posting through CourseCommentModel, and live-stream
 * info through CourseLiveModel. Each request's success lands in its own SimpleLiveData, which the
 * screen reads through the getters. Every failure is passed to the shared firstLoadError hook, so
 * errors from all four surface the same way. The requests share no state and need no calling
 * order; the three models are created once in the constructor and reused for every call.
 */
package com.lorlanex.app.yunqi.home.viewmodel;

import android.content.Context;

import com.lorlanex.app.yunqi.course.bean.LiveInfoBean;
import com.lorlanex.app.yunqi.course.model.CourseCommentModel;
import com.lorlanex.app.yunqi.course.model.CourseLiveModel;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.mvvm.BaseViewModel;
import com.lorlanex.app.yunqi.framework.mvvm.SimpleLiveData;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.AppClockInfo;
import com.lorlanex.app.yunqi.home.bean.FaceCourseBean;
import com.lorlanex.app.yunqi.home.model.FaceDetailModel;

import io.reactivex.ObservableTransformer;

import java.util.Map;

public class FaceTeachViewModel extends BaseViewModel {
    private SimpleLiveData<FaceCourseBean> mFaceDetailsLiveData = new SimpleLiveData();
    /**
     * This class only ever sets it to true, so each emission marks one comment the server
     * accepted.
     */
    private SimpleLiveData<Boolean> mCommentLiveData = new SimpleLiveData();
    private SimpleLiveData<AppClockInfo> mClockLiveData = new SimpleLiveData();
    private SimpleLiveData<LiveInfoBean> mLiveInfoLiveData = new SimpleLiveData();

    private final FaceDetailModel mFaceDetailModel;
    private final CourseCommentModel mCourseCommentModel;
    private final CourseLiveModel mCourseLiveModel;

    public SimpleLiveData<FaceCourseBean> getFaceDetailsLiveData() {
        return mFaceDetailsLiveData;
    }

    public SimpleLiveData<Boolean> getCommentLiveData() {
        return mCommentLiveData;
    }

    public SimpleLiveData<AppClockInfo> getClockLiveData() {
        return mClockLiveData;
    }
    public SimpleLiveData<LiveInfoBean> getLiveInfoLiveData() {
        return mLiveInfoLiveData;
    }

    public FaceTeachViewModel() {
        mFaceDetailModel = new FaceDetailModel();
        mCourseCommentModel = new CourseCommentModel();
        mCourseLiveModel = new CourseLiveModel();
    }

    public void getFaceDetailsData(Context context, String classId, String taskId, boolean isShowDialog, ObservableTransformer transformer) {
        mFaceDetailModel.onGetFaceDetail(context, classId, taskId, isShowDialog, transformer, new ObserverResponseListener<BaseResponse<FaceCourseBean>>() {
            @Override
            public void onSuccess(BaseResponse<FaceCourseBean> faceCourseBeanResponse) {
                // A missing result leaves the previous value in place rather than setting null.
                if (faceCourseBeanResponse.getResult() != null) {
                    mFaceDetailsLiveData.setValue(faceCourseBeanResponse.getResult());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                firstLoadError(errorMsg, errorCode);
            }
        });
    }

    /**
     * The comment text is sent to onSendCourseCommentNew exactly as given. The listener is raw, so
     * the response body is not typed.
     */
    public void sendCourseComment(Context context, String comment, boolean isShowDialog, ObservableTransformer transformer) {
        mCourseCommentModel.onSendCourseCommentNew(context, comment, isShowDialog, transformer, new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // A response that reaches onSuccess but whose isSuccess() is false sets nothing
                // and does not call firstLoadError, so nothing is reported for that case.
                if (baseResponse.isSuccess()) {
                    mCommentLiveData.setValue(true);
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                firstLoadError(errorMsg, errorCode);
            }
        });
    }

    /**
     * faceCourseId and relate go to the model unchanged. A null result is skipped, the same way as
     * in getFaceDetailsData.
     */
    public void getAppClockInfo(Context context, String faceCourseId, int relate, boolean isShowDialog, ObservableTransformer observableTransformer) {
        mFaceDetailModel.onGetAppClockInfo(context, faceCourseId, relate, isShowDialog, observableTransformer, new ObserverResponseListener<BaseResponse<AppClockInfo>>() {
            @Override
            public void onSuccess(BaseResponse<AppClockInfo> appClockInfoBaseResponse) {
                if (appClockInfoBaseResponse.getResult() != null) {
                    mClockLiveData.setValue(appClockInfoBaseResponse.getResult());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                firstLoadError(errorMsg, errorCode);
            }
        });
    }
    /**
     * The query map is forwarded exactly as the caller built it.
     */
    public void onGetLiveInfo(Context context, Map<String, String> map, boolean isShowDialog, ObservableTransformer transformer){
        mCourseLiveModel.onGetLiveInfo(context, map, isShowDialog, transformer, new ObserverResponseListener<BaseResponse<LiveInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<LiveInfoBean> liveInfoBeanBaseResponse) {
                // Unlike the other callbacks, this one reads getData() rather than getResult() and
                // has no null check, so whatever getData() returns, null included, is set.
                mLiveInfoLiveData.setValue(liveInfoBeanBaseResponse.getData());
            }

            @Override
            public void onError(String msg, int code) {

                firstLoadError(msg, code);

            }
        });
    }
}
