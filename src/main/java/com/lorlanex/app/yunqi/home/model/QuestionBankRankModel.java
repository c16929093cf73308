/*
 * Ranking calls for a practice project: a paged rank list, the user's own rank and the list of
 * rank names. Each method wraps one API observable and passes it to BaseModel.subscribe with the
 * listener, the transformer and the dialog flag.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 排行榜
 */
public class QuestionBankRankModel<T> extends BaseModel {


    /**
     * @param exerciseSpaceId 项目id
     * @param pageNo          第几页
     * @param pageSize        每页几条
     * @param isShowDialog    是否显示加载动画
     */
    public void onGetExamRank(Context context, String exerciseSpaceId, int rankId, int pageNo, int pageSize, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        // rankId sits between the project id and the paging values in the API call.
        subscribe(context, Api.getApiService().onGetExamRank(exerciseSpaceId, rankId, pageNo, pageSize), observerListener,
                transformer, isShowDialog);
    }

    /**
     * Takes the same project id and rankId as the paged call but no paging values.
     */
    public void onGetMyExamRank(Context context, String exerciseSpaceId, int rankId, boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetMyExamRank(exerciseSpaceId, rankId), observerListener,
                transformer, isShowDialog);
    }

    /**
     * Takes no parameters, so the rank names do not depend on a project.
     */
    public void onGetRankNameList(Context context,boolean isShowDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetRankNameList(), observerListener,
                transformer, isShowDialog);
    }

}
