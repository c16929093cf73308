/*
 * Carries the message screens' four requests to MessageModel and routes the replies back. The two
 * list loads deliver their result to the matching view callback, while the two mark-read calls
 * report only errors. Every request takes the view's bindLifecycle() transformer, so the view must
 * be attached when a method is called. Every callback checks getView() again before it touches the
 * view.
 */
package com.lorlanex.app.yunqi.message.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.message.bean.EnterpriseMsgBean;
import com.lorlanex.app.yunqi.message.contract.MessageContract;
import com.lorlanex.app.yunqi.message.model.MessageModel;

import java.util.List;

public class MessagePresenter extends MessageContract.AbstractMessagePresenter {

    private Context mContext;
    private MessageModel mModel;

    public MessagePresenter(Context context) {
        mContext = context;
        mModel = new MessageModel();
    }

    @Override
    public void onGetSyStemMsgList(int pageNum, int pageSize, boolean isDialog) {
        mModel.onGetSyStemMsgList(mContext, pageNum, pageSize, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // The result is cast without a check to a list of MsgList, so the service
                    // result for this call must have that shape.
                    getView().onGetSyStemMsgListSuccess((List<EnterpriseMsgBean.MsgList>) t.getResult());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView() != null) {
                    getView().onError(errorMsg, errorCode);
                }
            }
        });
    }

    @Override
    public void onGetEnterpriseMsgList(String json, boolean isDialog) {
        mModel.onGetEnterpriseMsgList(mContext, json, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView() != null) {
                    // The enterprise reply is passed on whole; the screens read its records and
                    // treat a null bean as an empty page.
                    getView().onGetEnterpriseMsgListSuccess((EnterpriseMsgBean) t.getResult());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView() != null) {
                    getView().onError(errorMsg, errorCode);
                }
            }
        });
    }

    @Override
    public void onSyStemMsgRead(boolean isDialog) {
        // Only onError is overridden, so a successful mark-read tells the view nothing, and the
        // list keeps the unread dots it was loaded with.
        mModel.onSyStemMsgRead(mContext, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView() != null) {
                    getView().onError(errorMsg, errorCode);
                }
            }
        });
    }

    @Override
    public void onEnterpriseMsgRead(String json, boolean isDialog) {
        mModel.onEnterpriseMsgRead(mContext, json, isDialog, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onError(String errorMsg, int errorCode) {
                // A failed mark-read reaches the same onError as a failed list load, which in the
                // screens also stops the refresh and load-more indicators.
                if (getView() != null) {
                    getView().onError(errorMsg, errorCode);
                }
            }
        });
    }
}
