/*
 * MVP contract for the local camera preview. The presenter binds a render view to a user id, opens
 * or closes the camera, starts the preview and sets capture orientation. The view reflects the
 * resulting state through visibility, loading, name, time, volume and action updates.
 * onPreviewCreated and onPreviewStopped mark the start and end of a local preview.
 */
package com.zaltenex.edu.app.preview;

import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.base.model.LiveWatermarkModel;
import com.zaltenex.edu.base.model.WatermarkImage;
import com.zaltenex.edu.service.media.IRenderView;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public interface PreviewContract {

    interface View extends IView<Presenter> {

        void setPreviewVisible(boolean visible);
        ScreenOrientation getScreenOrientation();

        void hideDisplayView();

        void showDisplayView();

        void setName(String name);

        void setTime(String time);

        void showLoading();

        void hideLoading();

        void updateActions();

        boolean isShowing();

        void onReset();

        /**
         * Called once a local preview exists for userId.
         */
        void onPreviewCreated(long userId);

        void onPreviewStopped();

        /**
         * 设置音量
         * @param volume
         */
        void updateVolume(int volume);

        void beginApp();

        void endApp();

        AppSlot getAppSlot();
    }

    interface Presenter extends IPresenter<View> {
        void setLocalVideoView(IRenderView videoView, long uid);

        void openCamera();

        void closeCamera();

        /**
         * canOpenCamera is a check callers can make before openCamera, and isCameraOpen reports
         * the current camera state.
         */
        boolean canOpenCamera();

        boolean isCameraOpen();

        void startVideoPreView(boolean change);

        boolean isYYLive();

        boolean isBigoLive();

        void setVideoCaptureOrientation(boolean landscape);
    }

}
