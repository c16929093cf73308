/*
 * Uploads a picture, as a multipart part plus a request body, through EditPortraitModel and
 * publishes the string the server returns. On success that string arrives in mUploadPicLiveData;
 * failures go to firstLoadError.
 */
package com.lorlanex.app.yunqi.home.viewmodel;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.mvvm.BaseViewModel;
import com.lorlanex.app.yunqi.framework.mvvm.SimpleLiveData;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.my.model.EditPortraitModel;

import io.reactivex.ObservableTransformer;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignViewModel extends BaseViewModel {

    private SimpleLiveData<String> mUploadPicLiveData = new SimpleLiveData<>();
    private final EditPortraitModel mEditPortraitModel = new EditPortraitModel();

    public SignViewModel() {
    }

    public SimpleLiveData<String> getUploadPicLiveData() {
        return mUploadPicLiveData;
    }

    /**
     * The caller builds file and fileBody, and both are passed through untouched; this ViewModel
     * adds nothing of its own to the upload.
     */
    public void onUploadPic(Context context, MultipartBody.Part file, RequestBody fileBody, boolean isDialog
            , ObservableTransformer transformer) {
        mEditPortraitModel.onUploadPic(context, file, fileBody, isDialog, transformer, new ObserverResponseListener<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> t) {
                // The returned value is read from getInfo(), not getResult(). A null info sets
                // nothing, so observers get no update in that case.
                if (t.getInfo() != null) {
                    mUploadPicLiveData.setValue(t.getInfo());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                firstLoadError(errorMsg, errorCode);
            }
        });
    }
}
