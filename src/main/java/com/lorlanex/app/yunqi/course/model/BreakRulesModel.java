package com.lorlanex.app.yunqi.course.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 云类平台接口
 */
public class BreakRulesModel<T> extends BaseModel {

    /**
     * 违规记录查询
     *
     * @param context
     * @param requestJson
     * @param isDialog
     * @param excuteTransformer
     * @param observerListener
     */
    public void queryRecordList(Context context, String requestJson, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        // Every method here forwards to the matching Api service call. subscribe takes the
        // listener before the transformer, which is the reverse of this method's parameter order.
        subscribe(context, Api.getApiService().queryRecordList(requestJson), observerListener, excuteTransformer, isDialog);
    }

    /**
     * 违规记录详情查询
     *
     * @param context
     * @param breakId
     * @param dialog
     * @param apply2mainThread
     * @param observerResponseListener
     */
    public void getBreakDetails(Context context, long breakId, boolean dialog, ObservableTransformer<T, T> apply2mainThread, ObserverResponseListener observerResponseListener) {

        // breakId is sent as a long. The other calls here send a JSON string or plain text.
        subscribe(context, Api.getApiService().getBreakDetails(breakId), observerResponseListener, apply2mainThread, dialog);
    }

    /**
     * 新增违规记录
     *
     * @param context
     * @param requestJson
     * @param isDialog
     * @param excuteTransformer
     * @param observerListener
     */
    public void addBreak(Context context, String requestJson, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        // Add and edit both send the whole record as one requestJson string. This class does not
        // check that string.
        subscribe(context, Api.getApiService().addBreak(requestJson), observerListener, excuteTransformer, isDialog);
    }

    /**
     * 编辑违规记录
     *
     * @param context
     * @param requestJson
     * @param isDialog
     * @param excuteTransformer
     * @param observerListener
     */
    public void editBreak(Context context, String requestJson, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        subscribe(context, Api.getApiService().editBreak(requestJson), observerListener, excuteTransformer, isDialog);
    }

    /**
     * 查询违规类型&考试赛事列表
     *
     * @param context
     * @param activity
     * @param isDialog
     * @param excuteTransformer
     * @param observerListener
     */
    public void getCategoryAndEvent(Context context, String activity, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        subscribe(context, Api.getApiService().getCategoryAndEvent(activity), observerListener, excuteTransformer, isDialog);
    }

    /**
     * 根据姓名或身份证号查询人员考试信息
     *
     * @param context
     * @param userName
     * @param isDialog
     * @param excuteTransformer
     * @param observerListener
     */
    public void queryInfoByName(Context context, String userName, boolean isDialog, ObservableTransformer<T, T> excuteTransformer, ObserverResponseListener observerListener) {

        // The javadoc allows either a name or an ID-card number. Both are passed unchanged through
        // userName, so the caller decides which one it is.
        subscribe(context, Api.getApiService().queryInfoByName(userName), observerListener, excuteTransformer, isDialog);
    }

}
