/*
 * Carries four identity-verification requests, fetching the current record, saving it, submitting
 * it and uploading a picture, from the shared API service into the inherited subscribe, one call
 * each with no shared state.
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
 * 实名认证
 */
public class CertificationModel<T> extends BaseModel {

    public void onGetCertificationInfo(Context context, boolean isDialogShow,
                                       ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetCertificationInfo(), observerListener, transformer, isDialogShow);
    }

    /**
     * Save and submit take the same kind of json string; they differ only in the service endpoint
     * they reach.
     */
    public void onCertificationSave(Context context, String json, boolean isDialogShow,
                                    ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onCertificationSave(json), observerListener, transformer, isDialogShow);
    }

    public void onCertificationSubmit(Context context, String json, boolean isDialogShow,
                                      ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onCertificationSubmit(json), observerListener, transformer, isDialogShow);
    }

    /**
     * The picture goes as a multipart part with a separate sign body, both built by the caller and
     * passed through as given; EditPortraitModel makes the same upload call.
     */
    public void onUploadPic(Context context, MultipartBody.Part file, RequestBody sign, boolean isDialogShow,
                            ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onUploadPic(file, sign), observerListener, transformer, isDialogShow);
    }
}
