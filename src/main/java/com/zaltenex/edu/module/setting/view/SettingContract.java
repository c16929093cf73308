/*
 * MVP contract for settings. The view has separate setters for camera and microphone states: open,
 * closed, no app permission and no teacher permission. It also takes the camera type and video
 * quality level; the presenter adds nothing to IPresenter.
 */
package com.zaltenex.edu.module.setting.view;

import com.zaltenex.edu.component.camera.model.CameraType;
import com.zaltenex.edu.component.videoquality.model.QualityLevel;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class SettingContract {
    public interface Presenter extends IPresenter<View> {
    }

    public interface View extends IView<Presenter> {
        void showView();

        void setCamOpen();

        void setCamClose();

        void setCamNoAppPermission();

        void setCamNoTeacherPermission();

        void setMicOpen();

        void setMicClose();

        void setMicNoAppPermission();

        void setMicNoTeacherPermission();

        void setCameraType(CameraType cameraType);

        void setVideoQuality(QualityLevel quality);
    }
}
