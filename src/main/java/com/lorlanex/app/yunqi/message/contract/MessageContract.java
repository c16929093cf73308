/*
 * Pairs the message screens' view callbacks with the presenter requests behind them: two paged
 * list loads and two mark-read calls, one of each for each message kind.
 */
package com.lorlanex.app.yunqi.message.contract;

import com.lorlanex.app.yunqi.framework.base.BasePresenter;
import com.lorlanex.app.yunqi.framework.base.BaseView;
import com.lorlanex.app.yunqi.message.bean.EnterpriseMsgBean;

import java.util.List;

public interface MessageContract {
    interface IMessageView extends BaseView {
        /**
         * The system list arrives as a bare list; the enterprise list arrives wrapped in
         * EnterpriseMsgBean with its records.
         */
        void onGetSyStemMsgListSuccess(List<EnterpriseMsgBean.MsgList> list);

        void onGetEnterpriseMsgListSuccess(EnterpriseMsgBean bean);
    }

    abstract class AbstractMessagePresenter extends BasePresenter<IMessageView> {
        public abstract void onGetSyStemMsgList(int pageNum, int pageSize, boolean isDialog);

        public abstract void onGetEnterpriseMsgList(String json, boolean isDialog);

        public abstract void onSyStemMsgRead(boolean isDialog);

        public abstract void onEnterpriseMsgRead(String json, boolean isDialog);
    }
}
