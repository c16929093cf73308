/*
 * Drives the video-practice view through CourseVideoPracticeModel. It loads the bullet questions
 * for a set of popup topic ids and submits answers as a JSON string. Each request uses the view's
 * bindLifecycle() transformer and a listener that returns getResult() or the error to the view,
 * checking getView() for null first.
 */
package com.lorlanex.app.yunqi.course.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.course.bean.CoursePracticeBean;
import com.lorlanex.app.yunqi.course.contract.CourseContract;
import com.lorlanex.app.yunqi.course.model.CourseVideoPracticeModel;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.my.bean.AnswerSubmitResultBean;

import java.util.ArrayList;
import java.util.List;

public class CourseVideoPracticePresenter extends CourseContract.AbstractCourseVideoPracticePresenter {

    private CourseVideoPracticeModel mModel;
    private Context mContext;

    public CourseVideoPracticePresenter(Context context) {
        this.mContext = context;
        mModel = new CourseVideoPracticeModel();
    }



    @Override
    public void onGetVideoCourseBulletQuestion(ArrayList<String> lessonPopupTopicId, int answerState, boolean isTransparentDialog) {
        // For a null or empty id list the model makes no request, so neither callback here runs.
        // For several ids, the response that reaches onSuccess comes through zipSubscribe.
        mModel.onGetVideoCourseBulletQuestions(mContext, lessonPopupTopicId, answerState, isTransparentDialog, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<List<CoursePracticeBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CoursePracticeBean>> response) {
                if (getView() != null) {
                    getView().onGetVideoCourseBulletQuestionSuccess((response.getResult()));
                }
            }

            @Override
            public void onError(String e, int code) {
                if (getView() != null) {
                    getView().onError(e, code);
                }
            }
        });
    }

    @Override
    public void onBulletQuestionPracticeSubmitAnswer(String jsonStrings, boolean isTransparentDialog) {
        // When no view is attached, the method returns early and skips the submit entirely,
        // because bindLifecycle() needs a view.
        if (getView() == null) {
            return;
        }
        mModel.onBulletQuestionPracticeSubmitAnswer(mContext, jsonStrings, isTransparentDialog, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<AnswerSubmitResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<AnswerSubmitResultBean> response) {
                if (getView() != null) {
                    // The submit result bean from getResult() is handed to the view as it is.
                    getView().onBulletQuestionPracticeSubmitAnswerSuccess(response.getResult());
                }
            }

            @Override
            public void onError(String e, int code) {
                if (getView() != null) {
                    getView().onError(e, code);
                }
            }
        });
    }


}
