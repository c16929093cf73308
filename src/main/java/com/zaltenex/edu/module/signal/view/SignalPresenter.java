/*
 * Forwards signal-level changes to the attached view and can reset it. greenrobot EventBus calls
 * onEventMainThread on the main thread for a registered subscriber, so updateLevel runs there.
 * With no view attached, the event is dropped.
 */
package com.zaltenex.edu.module.signal.view;

import com.zaltenex.edu.module.signal.message.OnSignalLevelChangedEvent;
import com.zaltenex.edu.module.signal.model.SignalLevel;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class SignalPresenter extends EventPresenter implements SignalContract.Presenter {
    protected SignalContract.View mView;

    @Override
    public void attachView(SignalContract.View view) {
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

    public void onEventMainThread(OnSignalLevelChangedEvent event) {
        if (mView != null) {
            mView.updateLevel(event.getLevel());
        }
    }

    /**
     * Resetting to VeryGood makes SignalView hide its warning dialog.
     */
    public void clearView() {
        if (mView != null) {
            mView.updateLevel(SignalLevel.VeryGood);
        }
    }
}
