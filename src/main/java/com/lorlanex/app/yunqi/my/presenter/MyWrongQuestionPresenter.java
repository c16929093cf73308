/*
 * Presenter for wrong-question management. Each of its five public methods passes its arguments to
 * one MyWrongQuestionModel request, together with the stored Context and a lifecycle binding taken
 * from the view. On success it unwraps BaseResponse.getResult() and hands the value to a view
 * method specific to that request. Every failure goes to the shared view.onError. The Context and
 * model are fixed at construction and shared by all requests, and nothing is kept between calls.
 */
package com.lorlanex.app.yunqi.my.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.WrongQuestionAllBean;
import com.lorlanex.app.yunqi.home.bean.WrongQuestionOneBean;
import com.lorlanex.app.yunqi.my.contract.MyContract;
import com.lorlanex.app.yunqi.my.model.MyWrongQuestionModel;

/**
 * 错题管理
 */
public class MyWrongQuestionPresenter extends MyContract.AbstractMyWrongQuestionPresenter {
    /**
     * Held for the presenter's lifetime and passed to every model call.
     */
    private Context mContext;
    private MyWrongQuestionModel mModel;

    public MyWrongQuestionPresenter(Context context) {
        mContext = context;
        // One model instance is created per presenter and reused by every request below.
        mModel = new MyWrongQuestionModel();
    }
    /**
     * 获取错题设置
     *
     * @param isBlockRequest 是否阻塞UI
     */

    @Override
    public void onGetWrongQuestionSetting(boolean isBlockRequest) {
        // getView() is used here without a null check to get the lifecycle binding, so the view
        // must be attached when this is called. The callbacks check it again because getView() can
        // be null by the time the response arrives.
        mModel.onGetWrongQuestionSetting(mContext, isBlockRequest,
                getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> t) {
                        // When the view is gone the result is dropped; nothing is retried or
                        // cached.
                        if (getView() != null) {
                            getView().onGetWrongQuestionSettingSuccess(t.getResult());
                        }
                    }

                    @Override
                    public void onError(String errorMsg, int code) {
                        if (getView() != null) {
                            getView().onError(errorMsg, code);
                        }

                    }
                });
    }


    /**
     * 设置删除错题条数（自动消除错题-消除多少道题自动删除）
     *
     * @param errRemoveNum   删除数
     * @param isBlockRequest 是否阻塞UI
     */
    @Override
    public void onSaveWrongQuestionSetting(String errRemoveNum, boolean isBlockRequest) {
        // errRemoveNum is sent as the string given, with no parsing or range check here. A raw
        // listener is used because the success handler ignores the response body.
        mModel.onSaveWrongQuestionSetting(mContext, errRemoveNum, isBlockRequest,
                getView().bindLifecycle(), new ObserverResponseListener() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        if (getView() != null) {
                            getView().onSaveWrongQuestionSettingSuccess();
                        }
                    }

                    @Override
                    public void onError(String errorMsg, int code) {
                        if (getView() != null) {
                            getView().onError(errorMsg, code);
                        }

                    }
                });
    }


    /**
     * 错题总览
     *
     * @param pageNo         页码
     * @param pageSize       条数
     * @param isBlockRequest 是否阻塞UI
     */


    @Override
    public void onGetWrongQuestionAll(int pageNo, int pageSize, boolean isBlockRequest) {
        // pageNo and pageSize pass through unchanged: asking for page 2 with size 20 sends exactly
        // 2 and 20. Which page number comes first is settled by the caller and the model.
        mModel.onGetWrongQuestionAll(mContext, pageNo, pageSize, isBlockRequest,
                getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<WrongQuestionAllBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WrongQuestionAllBean> t) {
                        if (getView() != null) {
                            getView().onGetWrongQuestionAllSuccess(t.getResult());
                        }
                    }

                    @Override
                    public void onError(String errorMsg, int code) {
                        if (getView() != null) {
                            getView().onError(errorMsg, code);
                        }

                    }
                });
    }

//    某题库的错题详情

    @Override
    public void onGetErrorBankList(int pageNo, int pageSize, int targetType, boolean isBlockRequest) {

        // targetType picks the bank whose wrong questions are listed, and its values are not
        // checked here. The result goes to onGetWrongQuestionOneSuccess.
        mModel.onGetErrorBankList(mContext, pageNo, pageSize, targetType, isBlockRequest,
                getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<WrongQuestionOneBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<WrongQuestionOneBean> t) {
                        if (getView() != null) {
                            getView().onGetWrongQuestionOneSuccess(t.getResult());
                        }
                    }

                    @Override
                    public void onError(String errorMsg, int code) {
                        if (getView() != null) {
                            getView().onError(errorMsg, code);
                        }

                    }
                });

    }


    //    错题总数
    @Override
    public void onGetWrongQuestionBankTotalNumber(int type, boolean isBlockRequest) {
        // The total arrives as a String result and is forwarded unparsed, so the view turns it
        // into a number.
        mModel.onGetWrongQuestionBankTotalNumber(mContext, type, isBlockRequest,
                getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> t) {
                        if (getView() != null) {
                            getView().onGetWrongQuestionBankTotalNumberSuccess(t.getResult());
                        }
                    }

                    @Override
                    public void onError(String errorMsg, int code) {
                        if (getView() != null) {
                            getView().onError(errorMsg, code);
                        }
                    }
                });
    }
}
