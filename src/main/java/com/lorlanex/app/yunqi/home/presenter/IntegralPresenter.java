/*
 * Presenter for the points pages. Four requests (rules, detail, sign log and sign-in) each pass a
 * caller-built JSON string, the isDialog flag and the view's bindLifecycle() value to one
 * IntegralModel, along with the stored Context. Each success casts getResult() to the type its
 * view callback expects, except sign-in, which reports success with no data. Every failure is
 * funnelled into the view's single onError. The view must be attached when a method is called,
 * because getView() is dereferenced before the request is made.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.IntegralDetailBean;
import com.lorlanex.app.yunqi.home.bean.IntegralRulesBean;
import com.lorlanex.app.yunqi.home.bean.SignRuleBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.IntegralModel;

public class IntegralPresenter extends HomeContract.AbstractIntegralPresenter {

    /**
     * This Context is kept for the presenter's lifetime and handed to every model call.
     */
    private Context mContext;

    /**
     * A single model instance serves all four requests.
     */
    private IntegralModel mIntegralModel;

    public IntegralPresenter(Context context) {
        mContext = context;
        mIntegralModel = new IntegralModel();
    }

    @Override
    public void onGetIntegralRules(String json, boolean isDialog) {
        // The json string is forwarded untouched, so the caller is responsible for its content and
        // format.
        mIntegralModel.onGetIntegralRules(mContext, json, isDialog, getView ().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                // This guards against a view that getView() no longer returns once the response
                // arrives.
                if (getView ()  != null) {
                    getView ().onGetIntegralRulesSuccess((IntegralRulesBean) t.getResult());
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
    public void onGetIntegralDetail(String json, boolean isDialog) {
        mIntegralModel.onGetIntegralDetail(mContext, json, isDialog, getView ().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView ()  != null) {
                    // The model must supply an IntegralDetailBean here, because the raw listener
                    // leaves the cast unchecked until run time.
                    getView ().onGetIntegralDetailSuccess((IntegralDetailBean) t.getResult());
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
    public void onGetSignLog(String json, boolean isDialog) {
        mIntegralModel.onGetSignLog(mContext, json, isDialog, getView ().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView ()  != null) {
                    // The sign log is read as a SignRuleBean, the same type NewHomePresenter uses
                    // for its own sign-log call.
                    getView ().onGetSignLogSuccess((SignRuleBean) t.getResult());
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
    public void onSignIn(String json, boolean isDialog) {
        mIntegralModel.onSignIn(mContext, json, isDialog, getView ().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView ()  != null) {
                    // Only the fact of success is reported, and any result in the response is
                    // ignored.
                    getView ().onSignInSuccess();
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
}
