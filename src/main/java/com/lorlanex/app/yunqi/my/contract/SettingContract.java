/*
 * Declares the settings screen's view and presenter, covering user info, logout, and binding and
 * unbinding WeChat, plus a separate feedback pair. Each presenter request reports back through a
 * matching success callback on its view.
 */
package com.lorlanex.app.yunqi.my.contract;

import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;
import com.lorlanex.app.yunqi.my.bean.UserInfoBean;

public interface SettingContract {
    interface View extends BaseView {
        void onGetUserInfoSuccess(UserInfoBean data);
        /**
         * These three callbacks carry no data. The view only learns that the action succeeded.
         */
        void onLogoutSuccess();
        void onBindWxSuccess();
        void onUnbindWxSuccess();
    }
    /**
     * Settings presenter. Binding WeChat needs a JSON string, while unbinding and logout take no
     * argument besides showLoading.
     */
    abstract class Presenter extends BasePresenter<SettingContract.View> {
        public abstract void onGetUserInfo(boolean showLoading);
        public abstract void onLogout(boolean showLoading);
        public abstract void onBindWx(String requestStr, boolean showLoading);
        public abstract void onUnbindWx(boolean showLoading);
    }
    interface IFeedbackView extends BaseView {
        void onFeedbackSuccess();
    }
    abstract class AbstractFeedbackPresenter extends BasePresenter<IFeedbackView> {
        /**
         * The whole feedback is sent as one problemInfo string.
         */
        public abstract void onFeedback(String problemInfo, boolean showLoading);
    }
}
