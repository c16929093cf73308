/*
 * Keeps the settings popup in step with camera, microphone and video quality state. Bus events
 * from those components, and the request to show settings, lead to refresh methods. These read the
 * components, check Android runtime permissions and push the result into the attached view. Every
 * refresh checks mView first. So a view must be attached with attachView for anything to happen,
 * and while detached, state events are ignored and the tail light and device settings are not
 * updated.
 */
package com.zaltenex.edu.module.setting.view;

import android.Manifest;
import android.content.Context;

import com.zaltenex.edu.DevSettingInfo;
import com.zaltenex.edu.component.camera.CameraComponent;
import com.zaltenex.edu.component.mic.MicComponent;
import com.zaltenex.edu.component.taillight.TailLightComponent;
import com.zaltenex.edu.component.videoquality.QualityComponent;
import com.zaltenex.edu.module.camcontrol.message.OnCameraStateChangedEvent;
import com.zaltenex.edu.module.miccontrol.message.OnMicStateChangedEvent;
import com.zaltenex.edu.module.setting.message.ShowSettingEvent;
import com.zaltenex.edu.module.videoquality.message.OnVideoQualityChangeEvent;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.utils.PermissionUtils;
import com.zaltenex.liveclass.SuiteService;

public class SettingPresenter extends EventPresenter implements SettingContract.Presenter {
    protected SettingContract.View mView;

    private Context mContext;
    private CameraComponent mCameraComponent;
    private MicComponent mMicComponent;
    private QualityComponent mQualityComponent;
    private SuiteService mSuiteService;

    public SettingPresenter(Context context, CameraComponent cameraComponent, MicComponent micComponent,
                            QualityComponent qualityComponent, SuiteService suiteService) {
        mContext = context;
        mCameraComponent = cameraComponent;
        mMicComponent = micComponent;
        mQualityComponent = qualityComponent;
        mSuiteService = suiteService;
    }

    /**
     * Handlers use the greenrobot EventBus onEventMainThread naming, so they run on the main
     * thread.
     */
    public void onEventMainThread(OnVideoQualityChangeEvent event) {
        if (mView != null) {
            mView.setVideoQuality(event.getQuality());
        }
    }

    public void onEventMainThread(OnCameraStateChangedEvent event) {
        updateCamera();
    }

    public void onEventMainThread(OnMicStateChangedEvent event) {
        updateMic();
    }

    public void onEventMainThread(ShowSettingEvent event) {
        showView();
    }

    @Override
    public void attachView(SettingContract.View view) {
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
     * The view's showView must come first, because SettingView ignores state setters until its
     * popup exists; in this order a newly created popup is filled with the current quality,
     * camera, mic and camera type.
     */
    private void showView() {
        if (mView != null) {
            mView.showView();

            mView.setVideoQuality(mQualityComponent.getQuality());
            updateCamera();
            updateMic();
            updateCameraType();
        }
    }

    /**
     * Checks run in order: the teacher allows the camera, then the app holds the CAMERA
     * permission, then the open state. Only the last branches record the status; when either
     * permission is missing, the tail light and DevSettingInfo keep their earlier value.
     */
    private void updateCamera() {
        if (mView != null) {
            if (mCameraComponent.canOpenCamera()) {
                if (PermissionUtils.checkPermission(mContext, Manifest.permission.CAMERA)) {
                    if (mCameraComponent.isCameraOpen()) {
                        mView.setCamOpen();
                        setCameraStatus(true);
                    } else {
                        mView.setCamClose();
                        setCameraStatus(false);
                    }
                } else {
                    mView.setCamNoAppPermission();
                }
            } else {
                mView.setCamNoTeacherPermission();
            }
        }
    }

    /**
     * Writes the same flag both to the tail light through SuiteService and to the DevSettingInfo
     * singleton, so the two stay in agreement.
     */
    private void setCameraStatus(boolean state) {
        mSuiteService.addTlight(TailLightComponent.LIGHT_CAM_OPEN, state);  //摄像头状态
        DevSettingInfo.getInstance().setCameraStatus(state);
    }

    private void setMicStatus(boolean state) {
        mSuiteService.addTlight(TailLightComponent.LIGHT_MIC_OPEN,state);  //麦克风状态
        DevSettingInfo.getInstance().setMicrophoneStatus(state);
    }

    /**
     * Same three-step check as updateCamera, using the RECORD_AUDIO permission and the mic status
     * setters.
     */
    private void updateMic() {
        if (mView != null) {
            if (mMicComponent.canOpenMic()) {
                if (PermissionUtils.checkPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
                    if (mMicComponent.isMicOpen()) {
                        mView.setMicOpen();
                        setMicStatus(true);
                    } else {
                        mView.setMicClose();
                        setMicStatus(false);
                    }
                } else {
                    mView.setMicNoAppPermission();
                }
            } else {
                mView.setMicNoTeacherPermission();
            }
        }
    }

    private void updateCameraType() {
        if (mView != null) {
            mView.setCameraType(mCameraComponent.getCameraType());
        }
    }
}
