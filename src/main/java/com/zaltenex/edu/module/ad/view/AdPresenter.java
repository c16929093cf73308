/*
 * Connects the ad component to an AdContract view. On attach it shows the first notice ad the
 * component already holds. After that, each ad-change event pushes its ad to whichever view is
 * attached at the time. The presenter also supplies the edu token that the view passes on to its
 * web page.
 */
package com.zaltenex.edu.module.ad.view;

import com.zaltenex.edu.component.ad.AdComponent;
import com.zaltenex.edu.module.ad.message.OnNotifyAdsChangedEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class AdPresenter extends EventPresenter implements AdContract.Presenter {

    private AdComponent mAdComponent;
    private String mEduToken;

    private AdContract.View mView;

    public AdPresenter(AdComponent adComponent, String eduToken) {
        mAdComponent = adComponent;
        mEduToken = eduToken;
    }

    /**
     * EventBus calls this on the main thread. Events that arrive while no view is attached are
     * dropped, and a null ad makes the view dismiss its dialog.
     */
    public void onEventMainThread(OnNotifyAdsChangedEvent event) {
        if (mView != null) {
            mView.showAd(event.getAd());
        }
    }

    @Override
    public void attachView(AdContract.View view) {
        mView = view;
        // Replays the current ad, so an ad that arrived before the view existed still gets shown.
        if (mAdComponent.getNotifyAds() != null && mAdComponent.getNotifyAds().size() > 0) {
            mView.showAd(mAdComponent.getNotifyAds().get(0));
        }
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
    public String getEduToken() {
        return mEduToken;
    }
}
