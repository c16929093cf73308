/*
 * Decides whether the camera may be used and whether it is open, reacting to EventBus requests.
 * onInit looks up the Media and Suite services, turns each suite class-permission update into an
 * OnClassPermissionChangedEvent and registers this object, which then receives that same event
 * back. onUninit undoes both. Only the student-audio permission can set mEnable true, and any
 * class state other than On sets it false. Each real change of mEnable or mState is posted as
 * OnCameraPermissionChangedEvent or OnCameraStateChangedEvent.
 */
package com.zaltenex.edu.component.camera;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.camera.message.OnClassPermissionChangedEvent;
import com.zaltenex.edu.component.camera.model.CameraState;
import com.zaltenex.edu.component.camera.model.CameraType;
import com.zaltenex.edu.component.classstate.message.OnClassStateChangedEvent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.edu.module.camcontrol.message.ChangeCameraTypeEvent;
import com.zaltenex.edu.module.camcontrol.message.OnCameraPermissionChangedEvent;
import com.zaltenex.edu.module.camcontrol.message.OnCameraStateChangedEvent;
import com.zaltenex.edu.module.camcontrol.message.SetCameraOpenEvent;
import com.zaltenex.edu.module.camcontrol.message.SwitchCameraEvent;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;

import de.greenrobot.event.EventBus;

/**
 * Camera组件; also passes the suite's class permissions on as OnClassPermissionChangedEvent.
 */
public class CameraComponent extends BaseComponent {

    private MediaService mMediaService;
    private SuiteService mSuiteService;
    private SuiteListener mSuiteListener;

    /**
     * Starts disabled, so openCamera fails until a student-audio grant arrives.
     */
    private boolean mEnable = false;
    private CameraState mState = CameraState.Disable;
    private CameraType mCameraType = CameraType.Front;

    @Override
    public ComponentType getType() {
        return ComponentType.Camera;
    }

    @Override
    protected void onInit() {
        mMediaService = (MediaService) getService(ServiceType.Media);
        mSuiteService = (SuiteService) getService(ServiceType.Suite);
        mSuiteListener = new SuiteListenerImpl() {
            @Override
            public void onClassPermissionUpdate(int permission, boolean enable) {
                EventBus.getDefault().post(new OnClassPermissionChangedEvent(permission, enable));
            }
        };
        mSuiteService.addListener(mSuiteListener);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onUninit() {
        mSuiteService.removeListener(mSuiteListener);
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(OnClassStateChangedEvent event) {
        // Before and After both disable; entering On enables nothing, since that is left to the
        // permission event.
        if (event.getState() != ClassState.On) {
            updateEnable(false);
        }
    }

    public void onEventMainThread(OnClassPermissionChangedEvent event) {
        // permission type 6: speak, the same permission the mic follows
        if (event.type == SuiteService.PermissionType.kPermissionStudentAudio) {
            updateEnable(event.permission);
        }
    }

    public void onEventMainThread(SwitchCameraEvent event) {
        // While disabled the state is Disable, not Open, so this goes to openCamera, which then
        // returns false and changes nothing.
        if (isCameraOpen()) {
            closeCamera();
        } else {
            openCamera();
        }
    }

    public void onEventMainThread(SetCameraOpenEvent event) {
        if (event.isOpen()) {
            openCamera();
        } else {
            closeCamera();
        }
    }

    public void onEventMainThread(ChangeCameraTypeEvent event) {
        // Stored and applied even while the camera is closed or disabled; Back passes false to
        // switchFrontCamera.
        mCameraType = event.getType();
        mMediaService.switchFrontCamera(mCameraType == CameraType.Front);
    }

    public boolean canOpenCamera() {
        return mEnable;
    }

    public boolean isCameraOpen() {
        return mState == CameraState.Open;
    }

    public CameraType getCameraType() {
        return mCameraType;
    }

    public boolean openCamera() {
        // Example: with mEnable true and mState Close, the state becomes Open, one
        // OnCameraStateChangedEvent is posted and the call returns true; a second call returns
        // false.
        if (!mEnable || isCameraOpen()) {
            return false;
        }
        setState(CameraState.Open);
        return true;
    }

    public boolean closeCamera() {
        if (!isCameraOpen()) {
            return false;
        }
        setState(CameraState.Close);
        return true;
    }

    private void updateEnable(boolean enable) {
        if (mEnable != enable) {
            mEnable = enable;
            EventBus.getDefault().post(new OnCameraPermissionChangedEvent(enable));
        }
        if (enable) {
            // A grant turns Disable into Close and keeps Open as Open, so enabling never opens the
            // camera by itself.
            setState(isCameraOpen() ? CameraState.Open : CameraState.Close);
        } else {
            setState(CameraState.Disable);
        }
    }

    private void setState(CameraState state) {
        // Nothing is posted when the state is unchanged, so repeated permission events stay quiet.
        if (mState != state) {
            mState = state;
            EventBus.getDefault().post(new OnCameraStateChangedEvent(mState));
        }
    }
}
