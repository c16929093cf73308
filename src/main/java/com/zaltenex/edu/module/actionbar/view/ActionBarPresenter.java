/*
 * Presenter for the action bar's discussion and video checkboxes. attachView seeds the view from
 * the saved slide setting and two local flags. Checkbox changes come back through
 * changeSlideDiscussView and changeSlideVideoView and go out as slide events on the bus.
 * Main-thread bus events show or hide the view. They also toggle the video checkbox's visibility
 * depending on which app is in use. Both handlers skip the view after detachView clears it.
 */
package com.zaltenex.edu.module.actionbar.view;

import com.zaltenex.edu.AppId;
import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.app.common.message.OnAppUsingEvent;
import com.zaltenex.edu.module.actionbar.message.OnActionBarVisibleChangeEvent;
import com.zaltenex.edu.module.slide.message.OnSlideVideoVisibilityChangedEvent;
import com.zaltenex.edu.module.slide.message.SetSlideVisibilityEvent;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

import de.greenrobot.event.EventBus;

public class ActionBarPresenter extends EventPresenter implements
        ActionBarContract.Presenter {

    private final static String TAG = "LC:ActionBarPresenter";

    private ActionBarContract.View mView;

    /**
     * The last video checkbox choice. It starts checked and is posted again on every app switch
     * while a view is attached.
     */
    private boolean isSlieVideoCheck = true;
    /**
     * Whether the video checkbox is shown. It starts true, and after the first OnAppUsingEvent it
     * is true only while the whiteboard app is in use.
     */
    private boolean isSliveVideoVisible = true;

    @Override
    public void attachView(final ActionBarContract.View view) {
        mView = view;
        // The discussion box is read from OrientationSetting at every attach rather than kept in a
        // field.
        mView.setDiscussCheckbox(OrientationSetting
                .getShowSlideView(App.getContext()));
        mView.setVideoCheckbox(isSlieVideoCheck);
        mView.setSlideVideoVisible(isSliveVideoVisible);
    }

    @Override
    public void changeSlideDiscussView(boolean isSlieDiscussCheck) {
        //课程讨论
        EventBus.getDefault().post(
                new SetSlideVisibilityEvent(isSlieDiscussCheck, true));
    }

    @Override
    public void changeSlideVideoView(boolean isSlieVideoCheck) {
        // Stored so that a later attach or app switch reports the same choice.
        this.isSlieVideoCheck = isSlieVideoCheck;
        EventBus.getDefault().post(
                new OnSlideVideoVisibilityChangedEvent(isSlieVideoCheck));
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public void onEventMainThread(OnActionBarVisibleChangeEvent event) {
        if (mView != null) {
            if (event.isShow) {
                mView.showView();
            } else {
                mView.hideView();
            }
        }
    }

    public void onEventMainThread(OnAppUsingEvent event) {
        // For example, WHITEBOARD gives true and any other app id gives false.
        if (event.getAppId() == AppId.WHITEBOARD) {
            isSliveVideoVisible = true;
        } else {
            isSliveVideoVisible = false;
        }
        // The flag is updated even with no view attached, but the post happens only while one is.
        // An app switch without a view therefore posts nothing.
        if (mView != null) {
            mView.setSlideVideoVisible(isSliveVideoVisible);
            EventBus.getDefault().post(
                    new OnSlideVideoVisibilityChangedEvent(isSlieVideoCheck));
        }
    }

}
