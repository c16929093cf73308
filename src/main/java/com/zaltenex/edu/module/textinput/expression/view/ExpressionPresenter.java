/*
 * Keeps the expression panel's view informed of screen orientation changes. attachView records the
 * view and, once only, seeds the orientation from stored settings. Each orientation event updates
 * the stored value and forwards it while a view is attached; detachView stops the forwarding.
 */
package com.zaltenex.edu.module.textinput.expression.view;

import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class ExpressionPresenter extends EventPresenter implements ExpressionContract.Presenter {
    private ExpressionContract.View mView;
    private ScreenOrientation mScreenOrientation;

    @Override
    public void attachView(ExpressionContract.View view) {
        mView = view;
        if (mScreenOrientation == null) {
            mScreenOrientation = OrientationSetting.getOrientation(App.getContext());
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Follows the EventBus onEventMainThread naming, so while the presenter is registered it
     * receives orientation events on the main thread.
     */
    public void onEventMainThread(OnScreenOrientationChangedEvent event) {
        mScreenOrientation = event.getOrientation();
        if (mView != null) {
            mView.setScreenOrientation(mScreenOrientation);
        }
    }
}
