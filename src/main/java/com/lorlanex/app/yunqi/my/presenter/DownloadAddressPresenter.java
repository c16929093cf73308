/*
 * Requests the list of download addresses for one id through DownloadAddressModel. It hands the
 * resulting list to the attached view, or the error message and code to the view's onError. The
 * view must be attached when onGetDownloadAddressList is called, since getView() is read there
 * before any null check.
 */
package com.lorlanex.app.yunqi.my.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.model.DownloadAddressModel;

import java.util.List;

public class DownloadAddressPresenter extends MyContract.AbstractDownloadAddressPresenter {
    private Context mContext;
    private DownloadAddressModel mModel;

    public DownloadAddressPresenter(Context context) {
        super();
        mContext = context;
        mModel = new DownloadAddressModel();
    }

    @Override
    public void onGetDownloadAddressList(String id, boolean isShowDialog) {
        mModel.onGetDownloadAddressList(mContext, id, isShowDialog,
                getView().bindLifecycle(), new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (getView() != null) {
                            // This is a raw List cast with no element type. Its contents are
                            // whatever the model's response holds, and the view receives the list
                            // as is.
                            getView().onGetDownloadAddressListSuccess((List) t.getResult());
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        if (getView() != null) {
                            getView().onError(msg, code);
                        }
                    }
                });
    }

}
