/*
 * Sends a new email value through ModifyEmailModel and reports success, or the error message and
 * code, to the attached view. The view must already be attached when onModifyEmail is called.
 */
package com.lorlanex.app.yunqi.my.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.model.ModifyEmailModel;

public class ModifyEmailPresenter extends MyContract.AbstractModifyEmailPresenter {
    private Context mContext;
    private ModifyEmailModel mModel;

    public ModifyEmailPresenter(Context context) {
        super();
        mContext = context;
        mModel = new ModifyEmailModel();
    }

    @Override
    public void onModifyEmail(String email, boolean isShowDialog) {
        // The email string is forwarded as given, and no format check is made in this class.
        mModel.onModifyEmail(mContext, email, isShowDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if(getView()!=null){
                    // Success carries no data; the view only learns that the change went through.
                    getView().onModifyEmailSuccess();
                }
            }

            @Override
            public void onError(String msg, int code) {
                if(getView()!=null){
                    getView().onError(msg,code);
                }
            }
        });
    }
}
