package com.zaltenex.edu.app.deskshare;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;

/**
 * Shared page presenter: shows the web page the teacher shares and hides it when the sharing stops.
 */
public class DeskSharePresenter implements IPresenter<DeskShareView> {
    private DeskShareView mView;
    private SuiteService mSuiteService;
    private SuiteListener mSuiteListener;

    public DeskSharePresenter(SuiteService suiteService) {
        mSuiteService = suiteService;
        mSuiteService.addListener(mSuiteListener = new SuiteListenerImpl() {
            @Override
            public void onShareWebOn(String url) {
                if (mView != null) {
                    mView.showPage(url);
                }
            }

            @Override
            public void onShareWebOff() {
                if (mView != null) {
                    mView.hidePage();
                }
            }
        });
    }

    @Override
    public void attachView(DeskShareView view) {
        mView = view;
        // A sharing already running when the view is made is shown at once.
        if (mSuiteService.isShareWebOn()) {
            mView.showPage(mSuiteService.getShareWebUrl());
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        mSuiteService.removeListener(mSuiteListener);
        mSuiteListener = null;
    }
}
