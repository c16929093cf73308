/*
 * Loads bullet-question popups for video lessons and submits their answers. Each request goes
 * through BaseModel's subscribe or zipSubscribe with the caller's listener, transformer and dialog
 * flag. The list method picks the route by list size: one id costs a single request, while several
 * ids become one call per id, all handed together to zipSubscribe.
 */
package com.lorlanex.app.yunqi.course.model;

import android.content.Context;

import com.lorlanex.app.yunqi.course.bean.CoursePracticeBean;
import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.List;

public class CourseVideoPracticeModel<T> extends BaseModel {

    /**
     * 获取弹幕菜单列表
     */
    public void onGetVideoCourseBulletQuestion(Context context, String lessonPopupTopicId, int answerState, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        subscribe(context, Api.getApiService().onGetVideoCourseBulletQuestion(lessonPopupTopicId, answerState), observerListener, excuteTransformer, isDialog);
    }

    /**
     * 获取弹幕菜单列表(多个同时查询)
     */
    public void onGetVideoCourseBulletQuestions(Context context, List<String> lessonPopupTopicIds, int answerState, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        // A null or empty id list returns at once. No request is made and the listener is never
        // called, so the caller receives neither a success nor an error.
        if (lessonPopupTopicIds == null || lessonPopupTopicIds.size() == 0) {
            return;
        } else {
            if (lessonPopupTopicIds.size() > 1) {
                // Builds one service call per id, kept in list order: ids [a, b, c] fill indexes
                // 0, 1 and 2. The array is raw because Java cannot create an array of a generic
                // Observable type.
                Observable[] observables = new Observable[lessonPopupTopicIds.size()];
                for (int i = 0; i < lessonPopupTopicIds.size(); i++) {
                    Observable<BaseResponse<List<CoursePracticeBean>>> observable = Api.getApiService().onGetVideoCourseBulletQuestion(lessonPopupTopicIds.get(i), answerState);
                    observables[i] = observable;
                }

                zipSubscribe(context, observerListener, excuteTransformer, isDialog, observables);

            } else {
                // With exactly one id, the single-question path is reused, so the listener gets
                // that one response directly.
                onGetVideoCourseBulletQuestion(context, lessonPopupTopicIds.get(0), answerState, isDialog, excuteTransformer, observerListener);
            }
        }
    }

    /**
     * json体提交考试答案
     *
     * @param context
     * @param listJson
     * @param isDialog
     * @param excuteTransformer
     * @param observerListener
     */
    public void onBulletQuestionPracticeSubmitAnswer(Context context, String listJson, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        subscribe(context, Api.getApiService().onBulletQuestionPracticeSubmitAnswer(listJson), observerListener, excuteTransformer, isDialog);
    }
}
