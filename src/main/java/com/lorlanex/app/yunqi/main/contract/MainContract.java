/*
 * Pairs the main screen's view, which receives the unread message count as a string, with the
 * presenter that requests that count given an isRead argument.
 */
package com.lorlanex.app.yunqi.main.contract;

import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;

public interface MainContract {
    interface IMainView extends BaseView {
        void onGetStemUnreadMsgNumSuccess(String num);
    }

    abstract class AbstractMainPresenter extends BasePresenter<IMainView> {
        public abstract void onGetStemUnreadMsgNum(String isRead, boolean isDialog);
    }
}
