/*
 * Requests a verification token for the given bizType through FaceVerificationModel and hands the
 * result to the attached view. The model receives the stored context, the isDialog flag and the
 * view's lifecycle binding. On success the response's result is cast to AliVerifyTokenBean; on
 * failure the message and code go to the view's onError.
 */
package com.lorlanex.app.yunqi.course.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.course.bean.AliVerifyTokenBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.model.FaceVerificationModel;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

/**
 * 学院course人脸识别获取阿里token的Presenter层
 */
public class FaceVerificationPresenter extends CourseContract.AbstractFaceVerificationPresenter {

    private Context mConrtext;
    private FaceVerificationModel mModel;
    public FaceVerificationPresenter(Context context) {
        this.mConrtext = context;
        this.mModel = new FaceVerificationModel();
    }

    @Override
    public void onGetAliVerifyToken(String bizType, boolean isDialog) {
        // Reads bindLifecycle from the view straight away, so a view must be attached before this
        // is called.
        mModel.onGetonGetAliVerifyToken(mConrtext, bizType, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                // The listener fires when the response arrives, and by then the view may be
                // detached, hence the null check.
                if (getView() != null) {
                    getView().onGetAliVerifyTokenSuccess((AliVerifyTokenBean) t.getResult());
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
