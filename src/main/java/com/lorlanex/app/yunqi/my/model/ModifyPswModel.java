/*
 * Sends a password change, packed by the caller into a json string, to the shared API service
 * through the inherited subscribe.
 */
package com.lorlanex.app.yunqi.my.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 修改密码
 */
public class ModifyPswModel<T> extends BaseModel {

    /**
     * The json is passed on untouched; neither its fields nor its emptiness are checked here.
     */
    public void onModifyPsw(Context context, String json, boolean isDialogShow,
                            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onModifyPsw(json), observerListener, transformer, isDialogShow);
    }
}
