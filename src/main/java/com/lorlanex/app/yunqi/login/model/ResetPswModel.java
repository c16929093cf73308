/*
 * Sends the password-reset request: onResetPsw builds the service call from the phone, new
 * password and code and passes it to the inherited subscribe along with the listener, transformer
 * and dialog flag.
 */
package com.lorlanex.app.yunqi.login.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

/**
 * 找回密码
 */
public class ResetPswModel<T> extends BaseModel {

    public void onResetPsw(Context context, String phone, String psw, String code, boolean isDialog,
                           ObservableTransformer<T, T> transformer,
                           ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onResetPsw(phone, psw, code), observerListener,
                transformer, isDialog);
    }
}
