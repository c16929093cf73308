package com.lorlanex.app.yunqi.course.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;

/**
 * 云类平台接口
 */
public class ClassDetailModel<T> extends BaseModel {

    /**
     * 获取统一的课程详情信息接口
     *
     * @param context
     * @param courseId
     * @param lessonId
     * @param isDialog
     * @param excuteTransformer
     * @param observerListener
     */
    public void onGetClassDetail(Context context, String courseId, String lessonId, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        // courseId and lessonId are both strings and go to the service in that order.
        // CourseGraphicModel.onGetCourseGraphic calls this same endpoint.
        subscribe(context, Api.getApiService().onGetClassDetail(courseId, lessonId), observerListener, excuteTransformer, isDialog);
    }

    /**
     * @param context
     * @param lessonId
     * @param isDialog
     * @param excuteTransformer
     * @param observerListener
     */
    public void onGetVideoLastPlayTime(Context context, String lessonId, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        // The only argument sent is lessonId; no course id is passed.
        subscribe(context, Api.getApiService().onGetVideoLastPlayTime(lessonId), observerListener, excuteTransformer, isDialog);
    }

    /**
     * 开始学习课程相应课节时候调用此接口
     *
     * @param context
     * @param courseId
     * @param lessonId
     * @param isDialog
     * @param excuteTransformer
     * @param observerListener
     */
    public void onStartLeamClass(Context context, String courseId, String lessonId, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        subscribe(context, Api.getApiService().onStartLeamClass(courseId, lessonId), observerListener, excuteTransformer, isDialog);
    }


    /**
     * 完成学习课程相应课节时候调用此接口
     *
     * @param context
     * @param courseId
     * @param lessonId
     * @param uid
     * @param isDialog
     * @param excuteTransformer
     * @param observerListener
     */
    public void onFinishLeamClass(Context context, String courseId, String lessonId, String uid, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        // Start and finish are separate calls. Finish also carries uid, which start does not.
        subscribe(context, Api.getApiService().onFinishLeamClass(courseId, lessonId, uid), observerListener, excuteTransformer, isDialog);

    }

    /**
     * 课节视频播放上报
     *
     * @param lessionId
     * @param playTime
     * @param lessonType
     * @param excuteTransformer
     * @param observerListener
     */
    public void onSendPlayNote(Context context, String lessionId, String playTime, String lessonType, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        subscribe(context, Api.getApiService().onSendPlayNote(lessionId, playTime, lessonType), observerListener, excuteTransformer, isDialog);
    }

    /**
     * 获取弹幕代表时间节点列表
     */
    public void onGetVideoCourseBulletQuestionSetting(Context context, String lessonId, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        // This only fetches the time points. The questions themselves are requested through
        // CourseVideoPracticeModel.
        subscribe(context, Api.getApiService().onGetVideoCourseBulletQuestionSetting(lessonId), observerListener, excuteTransformer, isDialog);
    }


    /**
     * 获取学习目录列表
     */
    public void onGetCourseDirectory(Context context, String courseId, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        subscribe(context, Api.getApiService().onGetCourseDirectory(courseId), observerListener, excuteTransformer, isDialog);
    }

    /**
     * 获取课程成绩统计数据
     *
     * @param context
     * @param classId
     * @param isDialog
     * @param excuteTransformer
     * @param observerListener
     */
    public void onGetAchievementData(Context context, String classId, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        subscribe(context, Api.getApiService().onGetAchievementData(classId), observerListener, excuteTransformer, isDialog);
    }

    /**
     * 获取证书Json信息
     *
     * @param context
     * @param isDialog
     * @param excuteTransformer
     * @param observerListener
     */
    public void onGetCertificationInfo(Context context, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        // The request carries no arguments.
        subscribe(context, Api.getApiService().onGetCertificationInfo(), observerListener, excuteTransformer, isDialog);
    }
}
