/*
 * Drives the wrong-question screens through one WrongQuestionModel. It reads the removal setting,
 * reads a count for a given type, saves the setting, and pages through all wrong questions. Each
 * method starts one request bound to the view's lifecycle, and each callback checks that a view is
 * still attached before reporting. Every failure goes to the same onError, so the callback alone
 * does not tell the view which request failed.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.WrongQuestionAllBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.WrongQuestionModel;

public class WrongQuestionPresenter extends HomeContract.AbsractWrongQuestionPresenter{

    private WrongQuestionModel mModel;
    private Context mContext;

    public WrongQuestionPresenter(Context context){
        this.mContext=context;
        mModel = new WrongQuestionModel();
    }

    @Override
    public void onGetWrongQuestionSetting(boolean showDialog) {
        mModel.onGetWrongQuestionSetting(mContext, showDialog, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse getWrongQuestionSettingResponse) {
                if (getView()!=null){
                    // The setting arrives as an untyped BaseResponse and is cast to String here,
                    // so the server result must be a string or the cast throws.
                    getView().onGetWrongQuestionSettingSuccess((String)getWrongQuestionSettingResponse.getResult());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView()!=null){
                    getView().onError(errorMsg,errorCode);
                }
            }
        });
    }

    @Override
    public void onGetWrongQuestionNum(int type, boolean showDialog) {
        // type is forwarded unchanged to onGetWrongQuestioNum. The count comes back as a String
        // rather than a number, cast the same way as the setting above.
        mModel.onGetWrongQuestioNum(mContext, type, showDialog, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                if (getView()!=null){
                    getView().onGetWrongQuestionNumSuccess((String)response.getResult());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView()!=null){
                    getView().onError(errorMsg,errorCode);
                }
            }
        });
    }

    @Override
    public void onSaveWrongQuestionSetting(String errRemoveNum, boolean showDialog) {
        // errRemoveNum is sent as a String. The response body is ignored and success is reported
        // with no data, so the view has to read the setting again if it needs the stored value.
        mModel.onSaveWrongQuestionSetting(mContext, errRemoveNum, showDialog, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse saveWrongQuestionSettingResponse) {
                if (getView()!=null){
                    getView().onSaveWrongQuestionSettingSuccess();
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView()!=null){
                    getView().onError(errorMsg,errorCode);
                }
            }
        });
    }

    @Override
    public void onGetWrongQuestionAll(int pageIndex, int pageSize, boolean showDialog) {
        // pageIndex and pageSize are forwarded as given, and the typed WrongQuestionAllBean result
        // reaches the view unchanged.
        mModel.onGetWrongQuestionAll(mContext, pageIndex, pageSize, showDialog, getView().bindLifecycle(), new ObserverResponseListener<BaseResponse<WrongQuestionAllBean>>() {

            @Override
            public void onSuccess(BaseResponse<WrongQuestionAllBean> wrongQuestionAllBeanResponse) {
                if (getView()!=null){
                    getView().onGetWrongQuestionAllSuccess(wrongQuestionAllBeanResponse.getResult());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView()!=null){
                    getView().onError(errorMsg,errorCode);
                }
            }
        });
    }
}
