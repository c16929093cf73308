package com.lorlanex.app.yunqi.login.contract;

import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;

public interface ResetPswContract {
    interface View extends BaseView {
        void onResetPswSuccess();
    }

    /**
     * The phone and code are the ones checked on the verify screen.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void onResetPsw(String phone, String psw, String code, boolean isDialog);
    }
}
