/*
 * Sends a JSON request string through ModifyPswModel and reports success, or the error message and
 * code, to the attached view.
 */
package com.lorlanex.app.yunqi.my.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.model.ModifyPswModel;

public class ModifyPswPresenter extends MyContract.AbstractModifyPswPresenter {

    private Context mContext;
    private ModifyPswModel mModel;

    public ModifyPswPresenter(Context context){
        super();
        mContext=context;
        mModel=new ModifyPswModel();
    }

    @Override
    public void onModifyPsw(String json, boolean isShowDialog) {
        // json is forwarded without parsing. getView() must not be null here, because it is read
        // before any check.
        mModel.onModifyPsw(mContext, json, isShowDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                // The reply may arrive after the view has detached, which is why this check is
                // needed.
                if(getView()!=null){
                    getView().onModifyPswSuccess();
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
