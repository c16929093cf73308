/*
 * Decides when the button that reopens the landscape side panel is shown, reacting to bus events
 * delivered on the main thread. Orientation events are cached and can only hide the button.
 * Panel-visibility events show it only when the panel is hidden, the screen is landscape and the
 * second display is showing. With no view attached, each handler returns after any caching.
 */
package com.zaltenex.edu.module.slide.view;

import com.zaltenex.edu.app.AppControl;
import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.edu.module.slide.message.OnSlideVisibilityChangedEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class SlideControlPresenter extends EventPresenter implements SlideControlContract.Presenter {

    private SlideControlContract.View mView;
    private AppControl mAppControl;

    /**
     * Null until the first orientation event arrives, and null never equals Landscape, so until
     * then every panel-visibility event hides the button.
     */
    private ScreenOrientation mOrientation;

    public SlideControlPresenter(AppControl appControl) {
        mAppControl = appControl;
    }

    public void onEventMainThread(OnScreenOrientationChangedEvent event) {
        mOrientation = event.getOrientation();
        if (mView == null) {
            return;
        }
        // Turning to landscape does not show the button here; it appears only on the next
        // panel-visibility event that passes the checks below.
        if (mOrientation != ScreenOrientation.Landscape) {
            mView.hideView();
        }
    }

    public void onEventMainThread(OnSlideVisibilityChangedEvent event) {
        if (mView == null) {
            return;
        }
        // Example: panel hidden (isVisible false), landscape and second display showing gives
        // showView; if any one of the three fails, the button is hidden.
        if (event.isVisible()
                || mOrientation != ScreenOrientation.Landscape
                || !mAppControl.isSecondDisplayShowing()) {
            mView.hideView();
        } else {
            mView.showView();
        }
    }

    @Override
    public void attachView(SlideControlContract.View view) {
        mView = view;
        // Default hide
        mView.hideView();
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        super.destroy();
        mAppControl = null;
    }
}
