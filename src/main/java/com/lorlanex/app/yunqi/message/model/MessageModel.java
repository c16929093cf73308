/*
 * Builds the four message requests from Api.getApiService() and passes each to the inherited
 * subscribe with the presenter's listener, transformer and dialog flag. Only the system list takes
 * page number and page size as separate arguments; the enterprise calls take a JSON string built
 * by the caller.
 */
package com.lorlanex.app.yunqi.message.model;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseModel;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

public class MessageModel<T> extends BaseModel {

    /**
     * pageNum counts from 1, as the message screens send it.
     */
    public void onGetSyStemMsgList(Context context, int pageNum, int pageSize, boolean isDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetSyStemMsgList(pageNum, pageSize), observerListener,
                transformer, isDialog);
    }

    public void onGetEnterpriseMsgList(Context context, String json, boolean isDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onGetEnterpriseMsgList(json), observerListener,
                transformer, isDialog);
    }

    public void onSyStemMsgRead(Context context, boolean isDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onSyStemMsgRead(), observerListener,
                transformer, isDialog);
    }

    /**
     * The message screens call this with an empty map serialized by JsonUtil.
     */
    public void onEnterpriseMsgRead(Context context, String json, boolean isDialog, ObservableTransformer<T, T> transformer, ObserverResponseListener observerListener) {
        subscribe(context, Api.getApiService().onEnterpriseMsgRead(json), observerListener,
                transformer, isDialog);
    }
}
