/*
 * Presenter for the home screen, with eight requests sharing one NewHomeModel, the stored Context
 * and the view's bindLifecycle() value. Most successes cast getResult() to the type their view
 * callback expects, and most failures go to the shared onError. There are three exceptions:
 * sign-in failures go to onSignInFail, home news is read from getInfo() instead of getResult(),
 * and settings use a typed listener so no cast is needed. The view must be attached when any
 * method is called, because getView() is dereferenced before each request starts.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.DailyLearningBean;
import com.lorlanex.app.yunqi.home.bean.NavigationBean;
import com.lorlanex.app.yunqi.home.bean.SettingBean;
import com.lorlanex.app.yunqi.home.bean.SignBean;
import com.lorlanex.app.yunqi.home.bean.SignRuleBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.NewHomeModel;

import java.util.List;

public class NewHomePresenter extends HomeContract.AbstractNewHomePresenter {

    /**
     * This Context is passed into every model call and kept as long as the presenter lives.
     */
    private Context mContext;

    private NewHomeModel mModel;

    public NewHomePresenter(Context context) {
        mContext = context;
        mModel = new NewHomeModel();
    }

    @Override
    public void onSignIn(String json, boolean isDialog) {
        // Sign-in returns a SignBean on success, unlike IntegralPresenter's sign-in, which reports
        // no data.
        mModel.onSignIn(mContext, json, isDialog, getView ().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView ()  != null) {
                    // This is re-checked because the view may have been detached while the request
                    // was in flight.
                    getView ().onSignInSuccess((SignBean) t.getResult());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView ()  != null) {
                    // Sign-in failures use their own view callback, so the view can handle them
                    // apart from the generic onError used by the other requests.
                    getView ().onSignInFail(errorMsg, errorCode);
                }
            }
        });
    }

    @Override
    public void onGetSignLog(String json, boolean isDialog) {
        mModel.onGetSignLog(mContext, json, isDialog, getView ().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView ()  != null) {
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
    public void onGetHomeTask(boolean isDialog) {
        mModel.onGetHomeTask(mContext, isDialog, getView ().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView ()  != null) {
                    // The raw List cast leaves the element type unchecked here, so the view must
                    // know what the model puts in the list.
                    getView ().onGetHomeTaskSuccess((List) t.getResult());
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
    public void onGetHomeNews(boolean isDialog) {
        mModel.onGetHomeNews(mContext, isDialog, getView ().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView ()  != null) {
                    // The news list is taken from getInfo(), not getResult(), so the model must
                    // fill that field for this request.
                    getView ().onGetHomeNewsSuccess((List) t.getInfo());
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
    public void onGetHomeNavigation(boolean isDialog) {
        mModel.onGetHomeNavigation(mContext, isDialog, getView ().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView ()  != null) {
                    // The model must place a NavigationBean in getResult(), or this cast throws.
                    getView ().onGetHomeNavigationSuccess((NavigationBean) t.getResult());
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
    public void onOpenCourse(String courseId, boolean isDialog) {
        mModel.onOpenCourse(mContext, courseId, isDialog, getView ().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView ()  != null) {
                    // Opening a course reports only success, and the response body is not read.
                    getView ().onOpenCourseSuccess();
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
    public void onGetDailyLearningDetail(boolean isDialog) {
        mModel.onGetDailyLearningDetail(mContext, isDialog, getView ().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (getView ()  != null) {
                    // getResult() is cast to DailyLearningBean, which must match what the model
                    // returns.
                    getView ().onGetDailyLearningDetailSuccess((DailyLearningBean) t.getResult());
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
    public void onGetSettingData(boolean isDialog) {
        // The listener is parameterised with BaseResponse<SettingBean>, so getResult() already has
        // the right type and no cast is needed.
        mModel.onGetSettingData(mContext, isDialog, getView ().bindLifecycle(), new ObserverResponseListener<BaseResponse<SettingBean>>() {
            @Override
            public void onSuccess(BaseResponse<SettingBean> response) {
                if (getView ()  != null) {
                    getView ().onGetSettingDataSuccess(response.getResult());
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
