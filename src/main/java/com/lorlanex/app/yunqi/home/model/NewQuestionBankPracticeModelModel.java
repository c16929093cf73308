/*
 * Network calls for question bank practice: the tag tree, saving and reading the user's labels,
 * and resetting a practice. Each method hands one API observable to BaseModel.subscribe along with
 * the listener, the transformer and the dialog flag.
 */
package com.lorlanex.app.yunqi.home.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class NewQuestionBankPracticeModelModel<T> extends BaseModel {

    /**
     * The ids string is passed through unchanged, so its format is set by the caller.
     */
    public void onGetTreeTag(Context context, String ids, boolean isDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetTreeTag(ids), listener,
                transformer, isDialog);
    }

    /**
     * Saving uses the same string form of ids as the tag lookup.
     */
    public void onSaveQuestionBankLabel(Context context, String ids, boolean isDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onSaveQuestionBankLabel(ids), listener,
                transformer, isDialog);
    }

    /**
     * Reads the current user's labels with no parameters.
     */
    public void onGetMyQuestionBankLabel(Context context, boolean isDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onGetMyQuestionBankLabel(), listener,
                transformer, isDialog);
    }


    /**
     * The dialog flag comes before practiceId here, unlike the other methods, where it follows the
     * ids.
     */
    public void onResetPractice(Context context,  boolean isDialog,int practiceId, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        subscribe(context, Api.getApiService().onResetPractice(practiceId), listener,
                transformer, isDialog);
    }
}
