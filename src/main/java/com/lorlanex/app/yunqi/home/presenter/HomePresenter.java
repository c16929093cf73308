/*
 * Feeds the home screen: navigation, banner, task list, news list, integral ranking and site info
 * each have one method that starts a request through the HomeModel made in the constructor. Every
 * method passes the stored context, showLoading as the dialog flag and the view's bindLifecycle
 * transformer. It then passes a fresh listener that casts the payload to the matching bean and
 * hands it, or the error, to the view. The payload comes from getResult() for navigation, banner,
 * tasks and ranking, but from getInfo() for news and site info, so each bean must match the field
 * it is read from.
 */
package com.lorlanex.app.yunqi.home.presenter;

import android.content.Context;

import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.BannerBean;
import com.lorlanex.app.yunqi.home.bean.NavigationBean;
import com.lorlanex.app.yunqi.home.bean.NewsBean;
import com.lorlanex.app.yunqi.home.bean.RankBean;
import com.lorlanex.app.yunqi.home.bean.SiteInfoBean;
import com.lorlanex.app.yunqi.home.bean.TaskBean;
import com.lorlanex.app.yunqi.home.contract.HomeContract;
import com.lorlanex.app.yunqi.home.model.HomeModel;

public class HomePresenter extends HomeContract.Presenter {

    private Context mContext;
    private HomeModel mHomeModel;

    public HomePresenter(Context context) {
        mContext = context;
        mHomeModel = new HomeModel();
    }

    @Override
    public void onGetHomeNavigation(boolean showLoading) {
        // getView() is called without a null check when the request starts, so every method here
        // needs a view set beforehand. The listener's later null checks guard only the callbacks.
        mHomeModel.onGetHomeNavigation(mContext, showLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse t) {
                if (getView() != null){
                    // A cast to the wrong bean throws ClassCastException inside onNext; a null
                    // result reaches the view as null.
                    getView().onGetHomeNavigationSuccess((NavigationBean)t.getResult());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                // All six requests share one view onError, so failures differ only by message and
                // code.
                if (getView() != null) {
                    getView().onError(errorMsg, errorCode);
                }
            }
        });
    }

    @Override
    public void onGetHomeBanner(boolean showLoading) {
        mHomeModel.onGetHomeBanner(mContext, showLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse t) {
                if (getView() != null){
                    getView().onGetHomeBannerSuccess((BannerBean)t.getResult());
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
    public void onGetTaskList(int pageno, int pageSize, boolean showLoading) {
        // pageno and pageSize pass by position through the model to the service.
        mHomeModel.onGetTaskList(mContext, pageno, pageSize, showLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse t) {
                if (getView() != null){
                    getView().onGetTaskListSuccess((TaskBean)t.getResult());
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
    public void onGetNewsList(String categoryid, int pageindex, int pagesize ,boolean showLoading) {
        // Unlike the other list calls, this one reads getInfo() and calls the view's
        // onGetNewsList, not an onGet...Success method as NewsPresenter does.
        mHomeModel.onGetNewsList(mContext, categoryid, pageindex, pagesize, showLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse t) {
                if (getView() != null){
                    getView().onGetNewsList((NewsBean)t.getInfo());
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
    public void onGetIntegralRankList(String requestBody, boolean showLoading) {
        // The contract method onGetIntegralRankList calls the model's onGetRankList, which calls
        // the service's onGetIntegralRankList. requestBody passes through untouched.
        mHomeModel.onGetRankList(mContext, requestBody, showLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse t) {
                if (getView() != null){
                    getView().onGetIntegralRankList((RankBean) t.getResult());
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
    public void onGetSiteInfo(boolean showLoading) {
        mHomeModel.onGetSiteInfo(mContext, showLoading, getView().bindLifecycle(), new ObserverResponseListener() {
            @Override
            public void onNext(BaseResponse t) {
                if (getView() != null){
                    // Site info, like the news list, comes from getInfo() rather than getResult().
                    getView().onGetSiteInfo((SiteInfoBean) t.getInfo());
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
