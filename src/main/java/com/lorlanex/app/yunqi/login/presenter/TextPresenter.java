/*
 * Loads the agreement texts for the text screen: onGetAgreement asks TextModel for them and passes
 * the result, cast to TextBean, to onGetAgreementSuccess, or else forwards the error message and
 * code. Both callbacks skip the view when getView() is null.
 */
package com.lorlanex.app.yunqi.login.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.login.bean.TextBean;
import com.lorlanex.app.yunqi.login.contract.TextContract;
import com.lorlanex.app.yunqi.login.model.TextModel;

public class TextPresenter extends BasePresenter<TextContract.View> {

    private Context mContext;
    private TextModel mModel;

    public TextPresenter(Context context) {
        mContext = context;
        mModel = new TextModel();
    }

    public void onGetAgreement(boolean isDialog) {
        // getView() is called here without a null check, so the view must be attached before
        // onGetAgreement is called.
        mModel.onGetAgreement(mContext, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    getView().onGetAgreementSuccess((TextBean) t.getResult());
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
