/*
 * Fetches assistant-promotion data for the current lesson and opens the assist panel when asked.
 * Construction first checks a per-lesson preference; if it is off, the presenter registers nothing
 * and stays inert. Otherwise it listens for the suite login response, requests the data on an IO
 * thread, stores it and posts ShowAssistEvent(0) on the main thread. A later ShowAssistEvent of
 * type 2 from the event bus builds the AssistView lazily with the stored data and shows it.
 * setShowAssist writes the same preference the constructor reads, and destroy removes the
 * listener, ends any in-flight request through mDestroyEvent and destroys the view.
 */
package com.zaltenex.edu.module.assist.view;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.EduActivity;
import com.zaltenex.edu.EduLauncher;
import com.zaltenex.edu.base.model.HTTPBaseModel;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.module.assist.AssistData;
import com.zaltenex.edu.module.assist.message.ShowAssistEvent;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.network.http.HttpRequest;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AssistPresenter extends EventPresenter
        implements AssistContract.Presenter {

    private static final String TAG = "AssistPresenter";

    private GroupManager mGroupManager;
    private AssistView mView;
    private AssistData mAssistData;

    private SuiteListenerImpl mSuiteListener;
    private SuiteService mSuiteService;
    private EduLauncher mEduLauncher;
    private EduActivity mEduActivity;
    /**
     * Emits once, on destroy. Each request stream uses it with takeUntil, so a response arriving
     * after destroy is dropped rather than stored or posted.
     */
    private PublishSubject<String> mDestroyEvent;

    public AssistPresenter(SuiteService suiteService, EduLauncher eduLauncher,
                           EduActivity eduActivity, GroupManager groupManager) {
        // Assigned before the preference check because isShowAssist needs the lesson id from the
        // launcher. Every other field stays null on the early return, which is why destroy
        // null-checks them.
        mEduLauncher = eduLauncher;

        if (!isShowAssist()) {
            return;
        }

        mGroupManager = groupManager;
        mEduActivity = eduActivity;
        mSuiteService = suiteService;
        mDestroyEvent = PublishSubject.create();
        mSuiteService.addListener(mSuiteListener = new SuiteListenerImpl() {
            @Override
            public void onLoginResp(boolean success, int error, String errMsg, long userId) {
                // Each login response, successful or not, starts a new request; the success flag
                // and error are not consulted.
                getAssistData()
                        .subscribeOn(Schedulers.io())
                        .takeUntil(mDestroyEvent)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<AssistData>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(AssistData assistData) {
                                if (assistData != null) {
                                    mAssistData = assistData;
                                    EventBus.getDefault().post(new ShowAssistEvent(0));
                                }
                            }
                        });
            }
        });

    }

    /**
     * Emits at most one item: the parsed data, and only when the response status code is 0. On a
     * network or parse exception, or a non-zero code, it just logs and emits nothing, not even
     * completion. In that case the subscriber's callbacks are never reached and the stream ends
     * only through takeUntil on destroy.
     */
    private Observable<AssistData> getAssistData() {
        return Observable.create(new Observable.OnSubscribe<AssistData>() {
            @Override
            public void call(Subscriber<? super AssistData> subscriber) {
                AssistData assistData = null;
                try {
                    String resp = new HttpRequest.Builder()
                            .setUrl("https://api.example/op/assist/getLiveClassWebChat")
                            .setRequestMethod("GET")
                            .addParam("_appid", mEduLauncher.getAppId())
                            .addParam("_os", "1")
                            .addParam("_v", "2.1.3-SNAPSHOT")
                            .addParam("_t", "" + System.currentTimeMillis())
                            .addParam("zaltenex_token", mEduLauncher.getAppToken())
                            .addParam("org_id", "" + mEduLauncher.getOrgId())
                            .addParam("liveLessonId", "" + mEduLauncher.getLiveId())
                            .addParam("clsId", "" + mEduLauncher.getRoomid())
                            .addParam("pschId", "" + mEduLauncher.getPschId())
                            .addParam("schId", "" + mEduLauncher.getSchId())
                            .create().connect();
                    CLog.i(TAG, "resp: " + resp);

                    // The anonymous TypeToken subclass keeps the generic AssistData parameter that
                    // erasure would otherwise drop, so Gson can build the nested data object.
                    HTTPBaseModel<AssistData> baseModel = new Gson().fromJson(resp, new TypeToken<HTTPBaseModel<AssistData>>() {
                    }.getType());
                    if (baseModel.getStatus().getCode() == 0) {
                        assistData = baseModel.getData();
                    }
                } catch (Exception e) {
                    CLog.w(TAG, "connect filter server fail: " + e.getMessage());
                }

                if (assistData != null) {
                    subscriber.onNext(assistData);
                    subscriber.onCompleted();
                }
            }
        });
    }


    /**
     * event bus
     */
    public void onEventMainThread(ShowAssistEvent event) {

        // Only type 2 opens the panel. Other types posted with the same event class, such as the 0
        // posted after loading, are ignored here.
        if (event.type == 2) {
            showView();
        }

    }

    private void showView() {
        // The view is created once, with whatever data is stored at that moment, and reused on
        // later events. Data loaded after creation replaces only the presenter's field, not the
        // view's copy.
        if (mView == null) {
            mView = new AssistView(mEduActivity, mGroupManager, mAssistData, this);
        }
        mView.showView();
    }

    private boolean isShowAssist() {
        // The key joins a fixed prefix with the lesson id, so the choice is kept per lesson; it
        // reads true when it has never been written.
        return PreferenceManager.getDefaultSharedPreferences(App.getContext())
                .getBoolean("is_show_assist_" + mEduLauncher.getLessonId(), true);
    }

    @Override
    public void setShowAssist(boolean isShow) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit();
        editor.putBoolean("is_show_assist_" + mEduLauncher.getLessonId(), isShow);
        // commit writes synchronously, so the value is persisted before the checkbox handler
        // returns.
        editor.commit();
    }

    @Override
    public void attachView(AssistContract.View view) {

    }

    @Override
    public void detachView() {

    }

    @Override
    public void destroy() {
        super.destroy();
        if (mSuiteService != null) {
            // Removing the listener first stops new requests from starting before the pending one
            // is cancelled below.
            mSuiteService.removeListener(mSuiteListener);
            mSuiteListener = null;
        }
        if (mDestroyEvent != null) {
            mDestroyEvent.onNext("destroy");
            mDestroyEvent.onCompleted();
            mDestroyEvent = null;
        }
        if (mView != null) {
            mView.destroy();
            mView = null;
        }
    }
}
