/*
 * Backs a news detail screen with six requests on one NewsDetailModel built in the constructor:
 * loading the item, plus five actions (collect, cancel collect, like, onNewsValid and
 * onNewsVideoStartPlay). Each method passes the stored context, showLoading and the view's
 * bindLifecycle transformer to the model. Only the detail load reads the response, taking
 * getInfo() as a NewsDetailBean. The five actions ignore the body and call a no-argument view
 * success method. Errors from all of them go to the same view onError.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.NewsDetailBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.NewsDetailModel;

public class NewsDetailPresenter extends HomeContract.AbstractNewsDetailPresenter {

    private Context mContext;

    private NewsDetailModel mModel;

    public NewsDetailPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new NewsDetailModel();
    }

    @Override
    public void onGetNewsDetail(String id, boolean showLoading) {
        // getView() is dereferenced unchecked to get the transformer, so a view must be set before
        // any method here is called.
        mModel.onGetNewsDetail(mContext, id, showLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse t) {
                if (getView() != null) {
                    // The detail comes from getInfo(), not getResult(); a payload of another type
                    // throws ClassCastException in this callback.
                    getView().onGetNewsDetailSuccess((NewsDetailBean)t.getInfo());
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
    public void onNewsCollect(String requestJson, boolean showLoading) {
        mModel.onNewsCollect(mContext, requestJson, showLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse t) {
                if (getView() != null) {
                    // Nothing in t is read here: whenever onNext runs, the view is told the
                    // collect succeeded.
                    getView().onNewsCollectSuccess();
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
    public void onNewsCollectCancel(String requestJson, boolean showLoading) {
        // Collect and cancel are separate requests with their own view callbacks. Nothing here
        // tracks whether the item is collected, so the view must decide which one to call.
        mModel.onNewsCollectCancel(mContext, requestJson, showLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse t) {
                if (getView() != null) {
                    getView().onNewsCollectCancelSuccess();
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
    public void onNewsLike(String id, String like, boolean showLoading) {
        // id and like go to the model in that order, both as Strings.
        mModel.onNewsLike(mContext, id, like, showLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse t) {
                if (getView() != null) {
                    getView().onNewsLikeSuccess();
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
    public void onNewsValid(String id, boolean showLoading) {
        mModel.onNewsValid(mContext, id, showLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse t) {
                if (getView() != null) {
                    getView().onNewsValidSuccess();
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (getView() != null) {
                    // Every action shares this onError with the detail load, so the view gets no
                    // hint of which request failed beyond errorMsg and errorCode.
                    getView().onError(errorMsg, errorCode);
                }
            }
        });
    }

    @Override
    public void onNewsVideoStartPlay(String id, boolean showLoading) {
        // As with the other actions, the response body is dropped and only
        // onNewsVideoStartPlaySuccess is signalled.
        mModel.onNewsVideoStartPlay(mContext, id, showLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse t) {
                if (getView() != null) {
                    getView().onNewsVideoStartPlaySuccess();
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
}
