/*
 * Presenter for question-bank practice settings. It fetches the label tree by type, saves a chosen
 * label, reads the user's saved label and resets a practice, all through one
 * NewQuestionBankPracticeModelModel with the stored Context and the view's bindLifecycle() value.
 * Successes go to view callbacks guarded by a null check, except the reset, which only shows the
 * server's message as a short toast. Failures go to the view's onError. getView() is used
 * unchecked when each request starts, so the view must be attached before any call.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.course.bean.CourseLabelBean;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.framework.util.ToastUtil;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.NewQuestionBankPracticeModelModel;

import java.util.List;

public class NewQuestionBankPracticeModelPresenter extends HomeContract.AbsractNewQuestionBankPracticeModelPresenter {

    /**
     * This Context is shared by all four model calls.
     */
    private Context mContext;

    private NewQuestionBankPracticeModelModel mModel;

    public NewQuestionBankPracticeModelPresenter(Context context) {
        mContext = context;
        mModel = new NewQuestionBankPracticeModelModel();
    }

    @Override
    public void onGetTreeTag(String type, boolean isDialog) {
        // The type string is forwarded unchanged, and the model decides what it selects.
        mModel.onGetTreeTag(mContext, type, isDialog, getView ().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView ()  != null) {
                    // The tree arrives as a raw List, so element types are not checked here.
                    getView ().onGetTreeTagSuccess((List) t.getResult());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView ()  != null) {
                    getView ().onError(errorMsg, errorCode);
                }
            }
        });
    }

    @Override
    public void onSaveQuestionBankLabel(String labelId, boolean isDialog) {
        // Saving a label reports success with no data, so the view must refresh itself if it needs
        // the new state.
        mModel.onSaveQuestionBankLabel(mContext, labelId, isDialog, getView ().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView ()  != null) {
                    getView ().onSaveQuestionBankLabelSuccess();
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView ()  != null) {
                    getView ().onError(errorMsg, errorCode);
                }
            }
        });
    }

    @Override
    public void onGetMyQuestionBankLabel(boolean isDialog) {
        // The typed listener gives a CourseLabelBean directly, so no cast is needed.
        mModel.onGetMyQuestionBankLabel(mContext, isDialog, getView ().bindLifecycle(), new ObserverResponseListener<BaseResponse<CourseLabelBean>>() {
            @Override
            public void onSuccess(BaseResponse<CourseLabelBean> t) {
                if (getView ()  != null) {
                    getView ().onGetMyQuestionBankLabelSuccess(t.getResult());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView ()  != null) {
                    getView ().onError(errorMsg, errorCode);
                }
            }
        });
    }

    @Override
    public void onResetPractice(int practiceId, boolean isDialog) {
        // Here the model takes isDialog before practiceId, which is the reverse of the order this
        // method receives them in.
        mModel.onResetPractice(mContext, isDialog, practiceId, getView ().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // A successful reset touches no view callback, so no null check is needed; the
                // user sees only the message text from the response.
                ToastUtil.showShortToast(baseResponse.getMessage());
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                // Failures still reach the view when it is attached, the same as the other
                // requests.
                if (getView ()  != null) {
                    getView ().onError(errorMsg, errorCode);
                }
            }
        });
    }
}
