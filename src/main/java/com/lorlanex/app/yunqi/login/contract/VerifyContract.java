package com.lorlanex.app.yunqi.login.contract;

import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;

public interface VerifyContract {
    interface View extends BaseView {
        void onGetCodeSuccess();

        void onVerifyCodeSuccess();
    }

    /**
     * Both take a JSON string the caller has built (mobile, smscode, smsmode).
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void onGetCode(String requestJson, boolean isDialog);

        public abstract void onVerifyCode(String requestJson, boolean isDialog);
    }
}
