/*
 * Sends a new email address to the shared API service and hands the request to the inherited
 * subscribe.
 */
package com.lorlanex.app.yunqi.my.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 修改邮箱
 */
public class ModifyEmailModel<T> extends BaseModel {

    /**
     * The raw email is sent, not a json body, and no format check happens first.
     */
    public void onModifyEmail(Context context, String email, boolean isDialogShow,
                              ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onModifyEmail(email), observerListener, transformer, isDialogShow);
    }
}
