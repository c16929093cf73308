package com.zaltenex.edu.app.camera.view;

import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.service.media.IRenderView;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * MVP contract for the camera app. The Presenter manages remote streams and target users, and the
 * View renders video, name, avatar and volume for its app slot.
 */
public class CameraContract {

	public interface Presenter extends IPresenter<View>{

        /**
         * 状态改变
         * @param slot
         */
        void onAppSlotChanged(AppSlot slot);

        /**
         * Asks the presenter to show video. The View's showVideo and stopVideo act on a single
         * videoCallID instead.
         */
        void showVideo();

        void setTargetUid(long uid);

        void setRemoteVideoView(IRenderView remoteVideoView, long uid);

        boolean isYYLive();

        boolean isBigoLive();

        boolean isRemoteStreamByUid(long uid);

        /**
         * isStop selects between stopping and resuming the remote stream for that videoCallID.
         */
        void stopRemoteVideoStream(long videoCallID, boolean isStop);

        /**
         * 用于清除第一次请求视频流标志位，清除后将再次请求该第一次流
         */
        void clearFirstVideoFrameFlag(long videoCallId);
    }

    /**
     * Rendering side of the camera app, bound to one Presenter through IView.
     */
    public interface View extends IView<Presenter>{

        /**
         * 获取当前应用位置信息
         * @return AppSlot
         */
        AppSlot getAppSlot();

        /**
         * 获取当前应用类型
         * @return APPType
         */
        AppType getAppType();

        /**
         * 获取所在的屏幕方向
         *
         * @return ScreenOrientation
         */
        ScreenOrientation getScreenOrientation();

        /**
         * 应用开始
         */
        void beginApp();

        /**
         * 视频内容大小改变 （仅用于Camera,Screen应用）
         *
         * @param width 内容宽度
         * @param height 内容高度
         */
        void onVideoSizeChange(int width, int height);

        /**
         * 应用结束
         */
        void endApp();

        /**
         * Video calls are keyed by videoCallID, so showVideo and stopVideo must use the same id
         * for one stream.
         */
        void showVideo(long videoCallID);

        void stopVideo(long videoCallID);

        /**
         * 停止拉流
         */
        void setStopStream(boolean stop);

        /**
         * 设置视频分组的名称
         * @param name
         */
        void setName(String name);

        /**
         * 设置视频分组中时间的显示
         * @param time
         */
        void setTime(String time);

        void setHolder(int resourceId);

        /**
         *  更改视频的播放状态
         */
        void updatePlaying(boolean isPlaying);

        /**
         * 更新音频的音量进度
         * @param volume
         */
        void updateVolume(int volume);

        /**
         * 显示视频
         */
        void showDisplayView();

        /**
         * 隐藏视频
         */
        void hideDisplayView();

        void hideBigVideoView();

        /**
         * 清空视频画面
         */
        void clearVideoView();

        /**
         * 视频是否正在显示
         * @return true为正在显示，false为不正常显示
         */
        boolean isDisplayViewShowing();

        void onReset();
    }
}
