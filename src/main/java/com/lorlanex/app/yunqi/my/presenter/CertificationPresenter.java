/*
 * Drives the certification screen through CertificationModel: it loads the current certification
 * details, saves or submits the form as a JSON string, and uploads a picture as a multipart part.
 * Every method fetches the view's bindLifecycle() transformer up front, so a view must be attached
 * when it is called, and each reply is delivered only if getView() is still non-null. Successes
 * map to one view callback per request, while all failures share onError.
 */
package com.lorlanex.app.yunqi.my.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.my.bean.CertificationBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.model.CertificationModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * “认证”模块Presenter
 * <p>
 * 获取认证详情
 * 保存认证
 * 提交认证
 * 上传图片
 */

public class CertificationPresenter extends MyContract.AbstractCertificationPresenter {

    private Context mContext;
    /**
     * Created once in the constructor, so every request reuses the same model instance.
     */
    private CertificationModel mModel;

    public CertificationPresenter(Context context) {
        mContext = context;
        mModel = new CertificationModel();
    }

    //获取认证详情
    @Override
    public void onGetCertificationInfo(boolean isDialog) {
        mModel.onGetCertificationInfo(mContext, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // The details are read from getResult() and cast to CertificationBean; the
                    // upload below reads getInfo() instead, so the two replies carry their data in
                    // different fields.
                    getView().onGetCertificationInfoSuccess((CertificationBean) t.getResult());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView() != null) {
                    getView().onError(errorMsg, errorCode);
                }
            }
        });
    }

    //保存认证
    @Override
    public void onCertificationSave(String json, boolean isDialog) {
        mModel.onCertificationSave(mContext, json, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // Save and submit both send the caller's JSON unchanged and pass no data back;
                    // the view only learns that the request succeeded.
                    getView().onCertificationSaveSuccess();
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView() != null) {
                    getView().onError(errorMsg, errorCode);
                }
            }
        });
    }

    //提交认证
    @Override
    public void onCertificationSubmit(String json, boolean isDialog) {
        mModel.onCertificationSubmit(mContext, json, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onCertificationSubmitSuccess();
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView() != null) {
                    getView().onError(errorMsg, errorCode);
                }
            }
        });
    }

    //上传图片
    @Override
    public void onUploadPic(MultipartBody.Part part, RequestBody requestBody, boolean isDialog) {
        // part and requestBody go to the model unchanged together with the dialog flag.
        mModel.onUploadPic(mContext, part, requestBody, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // The upload reply's getInfo() is cast to String and passed on; a non-string
                    // value there throws ClassCastException.
                    getView().onUploadPicSuccess((String) t.getInfo());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView() != null) {
                    getView().onError(errorMsg, errorCode);
                }
            }
        });
    }
}
