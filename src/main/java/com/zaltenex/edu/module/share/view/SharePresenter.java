/*
 * Presenter for the share dialog. It shows the attached view when a ShowShareEvent arrives, and
 * passes share-data requests straight to the ShareComponent given at construction. The view
 * attaches itself through attachView and detaches in its own destroy, so mView is null outside
 * that span.
 */
package com.zaltenex.edu.module.share.view;

import com.zaltenex.edu.component.share.ShareComponent;
import com.zaltenex.edu.component.share.ShareData;
import com.zaltenex.edu.component.share.ShareType;
import com.zaltenex.edu.module.share.message.ShowShareEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

import rx.Observable;

/**
 * 直播间分享
 */
public class SharePresenter extends EventPresenter implements ShareContract.Presenter {

    private ShareContract.View mView;
    private ShareComponent mShareComponent;

    public SharePresenter(ShareComponent shareComponent) {
        mShareComponent = shareComponent;
    }

    @Override
    public void attachView(ShareContract.View view) {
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

    @Override
    public Observable<ShareData> getShareData(ShareType type) {
        // Returns the component's Observable unchanged; the view picks the schedulers it
        // subscribes and observes on.
        return mShareComponent.getShareData(type);
    }

    public void onEventMainThread(ShowShareEvent event) {
        // mView is null before attachView and after detachView, and the event is then ignored.
        if (mView != null) {
            mView.showView();
        }
    }
}
