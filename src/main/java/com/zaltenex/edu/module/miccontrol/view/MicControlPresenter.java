/*
 * Turns microphone permission events into showing or hiding the countdown on the attached view.
 * Events that arrive while no view is attached are dropped.
 */
package com.zaltenex.edu.module.miccontrol.view;

import com.zaltenex.edu.module.miccontrol.message.OnMicPermissionChangedEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class MicControlPresenter extends EventPresenter implements MicControlContract.Presenter {

    private MicControlContract.View mView;

    @Override
    public void attachView(MicControlContract.View view) {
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

    /**
     * Runs on the main thread as a greenrobot EventBus handler; enabling permission starts the
     * countdown and disabling it hides it.
     */
    public void onEventMainThread(OnMicPermissionChangedEvent event) {
        if (mView != null) {
            if (event.isEnable()) {
                mView.showCountdown();
            } else {
                mView.hideCountdown();
            }
        }
    }
}
