/*
 * Forwards screen orientation change events to the attached view. The view is set by attachView
 * and cleared by detachView. Events that arrive while no view is attached are dropped.
 */
package com.zaltenex.edu.module.portraitlayout.view;

import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class PortraitLayoutPresenter extends EventPresenter
        implements PortraitLayoutContract.Presenter {
    protected PortraitLayoutContract.View mView;

    @Override
    public void attachView(PortraitLayoutContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Uses the EventBus main-thread naming convention, so delivery happens on the UI thread.
     */
    public void onEventMainThread(OnScreenOrientationChangedEvent event) {
        if (mView != null) {
            mView.updateScreenOrientation(event.getOrientation());
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
