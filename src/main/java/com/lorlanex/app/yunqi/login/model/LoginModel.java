/*
 * Issues the three login-related API calls. Each method gets its call from Api.getApiService() and
 * hands it, together with the caller's listener, transformer and isDialog flag, to
 * BaseModel.subscribe. The generic T only types the transformer.
 */
package com.lorlanex.app.yunqi.login.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.login.bean.RequestLogin;

import io.reactivex.ObservableTransformer;

public class LoginModel<T> extends BaseModel {

    public void onLogin(Context context, RequestLogin body, boolean isDialog,
                        ObservableTransformer<T, T> transformer,
                        ObserverResponseListener observerListener) {
        // Only this call takes an object: RequestLogin is serialized to JSON with a new Gson
        // instance, while the other two calls take a JSON string the caller has already built.
        subscribe(context, Api.getApiService().onLogin(new Gson().toJson(body)), observerListener,
                transformer, isDialog);
    }

    public void onWxLogin(Context context, String requestJson, boolean isDialog,
                          ObservableTransformer<T, T> transformer,
                          ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onWxLogin(requestJson), observerListener,
                transformer, isDialog);
    }

    public void onGetCode(Context context, String requestJson, boolean isDialog,
                          ObservableTransformer<T, T> transformer,
                          ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetCode(requestJson), observerListener,
                transformer, isDialog);
    }

}
