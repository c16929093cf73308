/*
 * Defines the login screen's contract. The presenter offers password login, onWxLogin and code
 * requests, each with an isDialog flag, and reports results through the matching View callbacks.
 */
package com.lorlanex.app.yunqi.login.contract;

import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;
import com.lorlanex.app.yunqi.login.bean.LoginBean;
import com.lorlanex.app.yunqi.login.bean.RequestLogin;

public interface LoginContract {
    interface View extends BaseView {
        void onLoginSuccess(LoginBean loginBean);

        void onWxLoginSuccess(LoginBean loginBean);

        void onGetCodeSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void onLogin(RequestLogin requestLogin, boolean isDialog);

        public abstract void onWxLogin(String requestJson, boolean isDialog);

        public abstract void onGetCode(String requestJson, boolean isDialog);
    }
}
