/*
 * Keeps the latest microphone and camera state received from events and drives the control bar
 * view from it, along with the bar's visibility and whether the send actions show. Event handlers
 * update the cached state first and then push it to the view, so changes that arrive while no view
 * is attached are kept. attachView then replays mic, camera and the current page from the
 * view-state component. Every view call is guarded by a null check, because detachView clears the
 * view while events may still arrive.
 */
package com.zaltenex.edu.module.controlbar.view;

import com.zaltenex.edu.component.camera.model.CameraState;
import com.zaltenex.edu.component.mic.model.MicState;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.viewstate.message.OnPortraitPageChangedEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.camcontrol.message.OnCameraStateChangedEvent;
import com.zaltenex.edu.module.controlbar.message.SetControlBarVisibleEvent;
import com.zaltenex.edu.module.controlbar.message.SwitchControlBarVisibleEvent;
import com.zaltenex.edu.module.miccontrol.message.OnMicPermissionChangedEvent;
import com.zaltenex.edu.module.miccontrol.message.OnMicStateChangedEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class ControlBarPresenter extends EventPresenter implements ControlBarContract.Presenter {

    private ViewStateComponent mViewStateComponent;
    private ControlBarContract.View mView;

    /**
     * Both start as Disable, so a freshly attached view shows disabled buttons until a state event
     * arrives.
     */
    private MicState mMicState = MicState.Disable;
    private CameraState mCameraState = CameraState.Disable;

    public ControlBarPresenter(ViewStateComponent viewStateComponent) {
        mViewStateComponent = viewStateComponent;
    }

    @Override
    public void attachView(ControlBarContract.View view) {
        mView = view;

        updateMic();
        updateCamera();
        updateSelectedPage(mViewStateComponent.getCurrentPage());
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    private void updateMic() {
        if (mView == null) {
            return;
        }
        // A state that matches none of these branches leaves the button as it is.
        if (mMicState == MicState.Open) {
            mView.setMicOpen();
        } else if (mMicState == MicState.Close) {
            mView.setMicClose();
        } else if (mMicState == MicState.Disable) {
            mView.setMicDisable();
        }
    }

    private void updateCamera() {
        if (mView == null) {
            return;
        }
        if (mCameraState == CameraState.Open) {
            mView.setCameraOpen();
        } else if (mCameraState == CameraState.Close) {
            mView.setCameraClose();
        } else if (mCameraState == CameraState.Disable) {
            mView.setCameraDisable();
        }
    }

    private void updateSelectedPage(PortraitPage page) {
        if (mView == null) {
            return;
        }
        // Send actions appear only on the Consultation page and are hidden on every other page.
        if (page == PortraitPage.Consultation) {
            mView.showSendAction();
        } else {
            mView.hideSendAction();
        }
    }

    /**
     * Handlers follow greenrobot EventBus's onEventMainThread naming, under which they are
     * delivered on the main thread.
     */
    public void onEventMainThread(SwitchControlBarVisibleEvent event) {
        if (mView != null) {
            mView.switchVisible();
        }
    }

    public void onEventMainThread(SetControlBarVisibleEvent event) {
        if (mView != null) {
            mView.setVisible(event.isVisible());
        }
    }

    public void onEventMainThread(OnMicStateChangedEvent event) {
        mMicState = event.getState();
        updateMic();
    }

    public void onEventMainThread(OnCameraStateChangedEvent event) {
        mCameraState = event.getState();
        updateCamera();
    }

    /**
     * Granting permission forces the bar visible; revoking it does not hide the bar.
     */
    public void onEventMainThread(OnMicPermissionChangedEvent event) {
        if (mView == null) {
            return;
        }

        if (event.isEnable()) {
            mView.setVisible(true);
        }
    }

    public void onEventMainThread(OnPortraitPageChangedEvent event) {
        updateSelectedPage(event.getPage());
    }

}
