/*
 * Backs the rule-break screens with two kinds of requests. One-shot calls for the record list,
 * details, add, edit, name lookup and category lookup go through BreakRulesModel, using the
 * caller's context and transformer. Their results go either to the base class's firstLoadSuccess
 * or to one of three SimpleLiveData fields. Two live searches, for events and for users, are built
 * in the constructor as PublishSubject chains. Each chain debounces keystrokes, switches to the
 * newest request made directly through Api.getApiService(), and posts results on the main thread.
 * Both chains are rebuilt after any error so that later keywords still reach the server.
 */
package com.lorlanex.app.yunqi.home.viewmodel;

import android.content.Context;

import com.lorlanex.app.yunqi.course.model.BreakRulesModel;
import com.lorlanex.app.yunqi.framework.api.Api;
import com.lorlanex.app.yunqi.framework.base.BaseResponse;
import com.lorlanex.app.yunqi.framework.mvvm.BaseViewModel;
import com.lorlanex.app.yunqi.framework.mvvm.SimpleLiveData;
import com.lorlanex.app.yunqi.framework.progress.HttpObserver;
import com.lorlanex.app.yunqi.framework.progress.ObserverResponseListener;
import com.lorlanex.app.yunqi.home.bean.BreakEventListBean;
import com.lorlanex.app.yunqi.home.bean.BreakPeoplesListBean;
import com.lorlanex.app.yunqi.home.bean.BreakRulesDetailsBean;
import com.lorlanex.app.yunqi.home.bean.BreakRulesListBean;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BreakRulesViewModel extends BaseViewModel {

    /**
     * Shared by addBreak and editBreak, so an observer receives the saved BreakRulesDetailsBean
     * from either call and cannot tell which one produced it.
     */
    private final SimpleLiveData<BreakRulesDetailsBean> mAddNewBreakLiveData = new SimpleLiveData<>();

    public SimpleLiveData<BreakRulesDetailsBean> getAddNewBreakLiveData() {
        return mAddNewBreakLiveData;
    }

    /**
     * Filled only by the debounced event search. startSearchEvent sets it to null first, so
     * observers must accept null.
     */
    private final SimpleLiveData<List<BreakEventListBean>> mSearchEventLiveData = new SimpleLiveData<>();

    public SimpleLiveData<List<BreakEventListBean>> getSearchEventLiveData() {
        return mSearchEventLiveData;
    }

    /**
     * Receives record lists from both queryInfoByName and the debounced user search, whichever
     * answers last.
     */
    private final SimpleLiveData<List<BreakPeoplesListBean.Records>> mSearchUserLiveData = new SimpleLiveData<>();

    public SimpleLiveData<List<BreakPeoplesListBean.Records>> getSearchUserLiveData() {
        return mSearchUserLiveData;
    }


    private final BreakRulesModel model = new BreakRulesModel();

    /**
     * pageNo does not go to the model, which takes the query from json; it only chooses the error
     * path. Page 1 sends failures to firstLoadError, and any other page, for example 3, sends them
     * to loadMoreError. Success always uses firstLoadSuccess.
     */
    public void queryRecordList(Context context, final int pageNo, String json, boolean isDialog, ObservableTransformer rxUtil) {
        model.queryRecordList(context, json, isDialog, rxUtil, new ObserverResponseListener<BaseResponse<BreakRulesListBean>>() {
            @Override
            public void onSuccess(BaseResponse<BreakRulesListBean> response) {
                firstLoadSuccess(response.getResult());
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                if (pageNo == 1) {
                    firstLoadError(errorMsg, errorCode);
                } else {
                    loadMoreError(errorMsg, errorCode);
                }
            }
        });
    }

    /**
     * Details for one record id; both success and failure use the first-load path.
     */
    public void getBreakDetails(Context context, long id, boolean isDialog, ObservableTransformer rxUtil) {
        model.getBreakDetails(context, id, isDialog, rxUtil, new ObserverResponseListener<BaseResponse<BreakRulesDetailsBean>>() {
            @Override
            public void onSuccess(BaseResponse<BreakRulesDetailsBean> response) {
                firstLoadSuccess(response.getResult());
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                firstLoadError(errorMsg, errorCode);
            }
        });
    }

    public void addBreak(Context context, String json, boolean isDialog, ObservableTransformer rxUtil) {
        model.addBreak(context, json, isDialog, rxUtil, new ObserverResponseListener<BaseResponse<BreakRulesDetailsBean>>() {
            @Override
            public void onSuccess(BaseResponse<BreakRulesDetailsBean> response) {
                mAddNewBreakLiveData.setValue(response.getResult());
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                firstLoadError(errorMsg, errorCode);
            }
        });
    }

    public void editBreak(Context context, String json, boolean isDialog, ObservableTransformer rxUtil) {
        model.editBreak(context, json, isDialog, rxUtil, new ObserverResponseListener<BaseResponse<BreakRulesDetailsBean>>() {
            @Override
            public void onSuccess(BaseResponse<BreakRulesDetailsBean> response) {
                mAddNewBreakLiveData.setValue(response.getResult());
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                firstLoadError(errorMsg, errorCode);
            }
        });
    }


    /**
     * Immediate lookup by name, with no debounce. A response with a null result leaves the
     * previous list in place.
     */
    public void queryInfoByName(Context context, String userName, boolean isDialog, ObservableTransformer rxUtil) {
        model.queryInfoByName(context, userName, isDialog, rxUtil, new ObserverResponseListener<BaseResponse<BreakPeoplesListBean>>() {
            @Override
            public void onSuccess(BaseResponse<BreakPeoplesListBean> response) {
                if (response.getResult() != null) {
                    mSearchUserLiveData.setValue(response.getResult().getRecords());
                }
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                firstLoadError(errorMsg, errorCode);
            }
        });
    }

    /**
     * This one-shot lookup reports through firstLoadSuccess, not through mSearchEventLiveData as
     * the debounced event search does.
     */
    public void getCategoryAndEvent(Context context, String eventContent, boolean isDialog, ObservableTransformer rxUtil) {
        model.getCategoryAndEvent(context, eventContent, isDialog, rxUtil, new ObserverResponseListener<BaseResponse<List<BreakEventListBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<BreakEventListBean>> response) {
                firstLoadSuccess(response.getResult());
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                firstLoadError(errorMsg, errorCode);
            }
        });

    }

    /**
     * Reassigned by the init methods after an error, so callers reach the current chain only
     * through startSearchEvent and startSearchUser.
     */
    private PublishSubject<String> mSearchEventPublishSubject;//事件
    private PublishSubject<String> mSearchUserPublishSubject;//用户

    /**
     * Both search chains are built here, before any caller can reach startSearchEvent or
     * startSearchUser, which push into these subjects without null checks.
     */
    public BreakRulesViewModel() {
        initSearchPublishSubject();
        initSearchUserPublishSubject();
    }

    private void initSearchUserPublishSubject() {
        mSearchUserPublishSubject = PublishSubject.create();
        // Example: "a", "ab" and "abc" sent 100 ms apart produce a single request for "abc", 300
        // ms after the last keystroke. If a newer keyword passes the debounce while a request is
        // still running, switchMap drops that older request's response.
        mSearchUserPublishSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .switchMap(new Function<String, ObservableSource<BaseResponse<BreakPeoplesListBean>>>() {
                    @Override
                    public ObservableSource<BaseResponse<BreakPeoplesListBean>> apply(String keyWord) throws Exception {
                        // The request goes straight to the API service rather than through
                        // BreakRulesModel, so no isDialog flag or caller-supplied transformer
                        // applies to it.
                        return Api.getApiService().queryInfoByName(keyWord);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseResponse<BreakPeoplesListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<BreakPeoplesListBean> response) {
                        if (response.getResult() != null) {
                            mSearchUserLiveData.setValue(response.getResult().getRecords());
                        }
                    }

                    @Override
                    public void onError(String errorMsg, int errorCode) {
                        firstLoadError(errorMsg, errorCode);
                        // An RxJava chain delivers nothing after it ends with an error, so a fresh
                        // subject and subscription replace it. Keywords sent afterwards reach the
                        // new subject through the reassigned field.
                        initSearchUserPublishSubject();
                    }
                });
    }

    private void initSearchPublishSubject() {
        mSearchEventPublishSubject = PublishSubject.create();
        mSearchEventPublishSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .switchMap(new Function<String, ObservableSource<BaseResponse<List<BreakEventListBean>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<BreakEventListBean>>> apply(String keyWord) throws Exception {
                        return Api.getApiService().getCategoryAndEvent(keyWord);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseResponse<List<BreakEventListBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<BreakEventListBean>> response) {
                        // The result list is posted as received, so a null result also reaches
                        // observers.
                        mSearchEventLiveData.setValue(response.getResult());
                    }

                    @Override
                    public void onError(String errorMsg, int errorCode) {
                        firstLoadError(errorMsg, errorCode);
                        // Same recovery as the user chain: the subject is recreated so searching
                        // keeps working after a failed request.
                        initSearchPublishSubject();
                    }
                });
    }


    public void startSearchEvent(String keyword) {
        mSearchEventLiveData.setValue(null);//清空用户上一次的搜索数据
        mSearchEventPublishSubject.onNext(keyword);
    }

    public void startSearchUser(String keyword) {
        // Previous user results are not cleared before the new keyword, so the old list stays
        // until a response replaces it.
        mSearchUserPublishSubject.onNext(keyword);
    }

}
