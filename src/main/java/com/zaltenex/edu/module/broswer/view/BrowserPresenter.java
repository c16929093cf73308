/*
 * Takes each ConfirmOpenUrlEvent from the event bus and hands its URL to the attached view, which
 * asks before opening it. An event that arrives while no view is attached is dropped, not kept for
 * later.
 */
package com.zaltenex.edu.module.broswer.view;

import com.zaltenex.edu.module.broswer.message.ConfirmOpenUrlEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class BrowserPresenter extends EventPresenter implements BrowserContract.Presenter {
    private BrowserContract.View mView;

    @Override
    public void attachView(BrowserContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public void onEventMainThread(ConfirmOpenUrlEvent event) {
        if (mView != null) {
            mView.confirmOpenUrl(event.getUrl());
        }
    }
}
