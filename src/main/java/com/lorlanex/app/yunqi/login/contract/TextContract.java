package com.lorlanex.app.yunqi.login.contract;

import com.lorlanex.app.yunqi.framework.base.BaseView;
import com.lorlanex.app.yunqi.login.bean.TextBean;

/**
 * TextActivity uses TextPresenter itself as its presenter type, so only the view is declared here.
 */
public interface TextContract {
    interface View extends BaseView {
        void onGetAgreementSuccess(TextBean bean);
    }
}
