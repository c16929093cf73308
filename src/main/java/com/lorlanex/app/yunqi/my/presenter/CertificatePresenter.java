/*
 * Loads one page of the certificate list through CertificateModel and hands it to the view,
 * reporting failures through onError. The page index and size pass straight through, and the
 * view's bindLifecycle() transformer is fetched before the call, so a view must be attached.
 */
package com.lorlanex.app.yunqi.my.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.model.CertificateModel;

import java.util.List;

/**
 * 证书 Presenter
 * <p>
 * 获取证书列表
 */

public class CertificatePresenter extends MyContract.AbstractCertificatePresenter {

    private Context mContext;
    private CertificateModel mModel;

    public CertificatePresenter(Context context) {
        mContext = context;
        mModel = new CertificateModel();
    }

    @Override
    public void onGetCertificateList(int pageIndex, int pageSize, boolean isDialogShow) {
        mModel.onGetCertificateList(mContext, pageIndex, pageSize, isDialogShow, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // getInfo() is cast to a raw List with no element check; if the server sends a
                    // non-list there, this throws ClassCastException inside the callback.
                    getView().onGetCertificateListSuccess((List) t.getInfo());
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
