/*
 * Offers two portrait calls on the shared API service, sending an address string and uploading a
 * picture, each handed to the inherited subscribe; the class keeps no state linking them.
 */
package com.lorlanex.app.yunqi.my.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 编辑头像
 */
public class EditPortraitModel<T> extends BaseModel {

    /**
     * This class never passes an upload result on to this call, so any link between the two calls
     * lives in the caller.
     */
    public void onEditPortrait(Context context, String url, boolean isDialogShow,
                               ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onEditPortrait(url), observerListener, transformer, isDialogShow);
    }

    public void onUploadPic(Context context, MultipartBody.Part file, RequestBody sign, boolean isDialogShow,
                            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onUploadPic(file, sign), observerListener, transformer, isDialogShow);
    }
}
