/*
 * Decides whether the camera view shows one target user's video, combining that user id with
 * screen orientation, slide panel visibility, the app in use and whiteboard video state. A media
 * listener registered in the constructor relays stream events, marks playback for the target, and
 * resets the target when the live platform switches. Event handlers update the flags and, in
 * landscape, stop or resume the video. updateApp makes the central decision: it begins the app
 * when the target has a remote stream and ends it otherwise, leaving onBeginApp and onEndApp for
 * subclasses.
 */
package com.zaltenex.edu.app.camera.view;

import com.zaltenex.edu.AppId;
import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.camera.message.OnUserAudioVolumeEvent;
import com.zaltenex.edu.app.common.message.OnAppUsingEvent;
import com.zaltenex.edu.app.whiteboard.message.OnWhiteboardVideoVisibleEvent;
import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.edu.module.slide.message.OnSlideVideoVisibilityChangedEvent;
import com.zaltenex.edu.module.slide.message.OnSlideVisibilityChangedEvent;
import com.zaltenex.edu.service.media.IRenderView;
import com.zaltenex.edu.service.media.MediaListener;
import com.zaltenex.edu.service.media.MediaListenerImpl;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class CameraPresenter extends EventPresenter implements CameraContract.Presenter {
    private static final String TAG = "CameraPresenter";
    protected CameraContract.View mView;
    protected MediaService mMediaService;
    protected MediaListener mMediaListener;
    // 横屏下视频不可见而被停止时置位，切回竖屏时据此恢复显示
    private boolean isInitLandscape;
    private ScreenOrientation mScreenOrientation;
    private boolean isSlideDiscussVisibility = true; // 滑动讨论区的状态
    private boolean isSlideVideoVisibility = true; // 滑动视频区域的状态
    private boolean isWhiteboardVideo = false; // 白板中的视频状态
    /**
     * Holds the last app id from OnAppUsingEvent; it is only compared against the whiteboard id.
     */
    private int useAppid; //当前使用的appid

    /**
     * 0 means no target user, and stopVideo and updateApp both treat it that way.
     */
    protected long mUid;

    public CameraPresenter(MediaService mediaService) {
        mMediaService = mediaService;
        mMediaListener = new MediaListenerImpl() {
            @Override
            public void onVideoStreamStart(long uid) {
                videoStreamStart(uid);
            }

            @Override
            public void onVideoStreamStop(long uid, boolean isPermanent) {
                videoStreamStop(uid, isPermanent);
            }

            @Override
            public void onRemoteVideoPlay(long uid) {
                // Only playback of the current target is reported to the view.
                if (uid == mUid && mView != null) {
                    mView.updatePlaying(true);
                }
            }

            @Override
            public void switchLivePlatform(String platform) {
                // Setting the target to 0 ends the app unless video is hidden in landscape; the
                // view's video is then cleared.
                setTargetUid(0L);
                if (mView != null) {
                    mView.clearVideoView();
                }
            }
        };
        // The listener stays registered until destroy.
        mMediaService.addListener(mMediaListener);
    }

    /**
     * 音量变化
     */
    public void onEventMainThread(OnUserAudioVolumeEvent event) {
        if (mView != null) {
            if (event.getUid() == mUid) {
                mView.updateVolume(event.getVolume());
            }
        }
    }

    /**
     * 滑动讨论区显示、隐藏状态
     */
    public void onEventMainThread(OnSlideVisibilityChangedEvent event) {
        isSlideDiscussVisibility = event.isVisible();
        changeVideoView();
        // Hiding the discussion area also hides the big video view, in either orientation.
        if(!isSlideDiscussVisibility && mView != null){
            mView.hideBigVideoView();
        }
    }

    /**
     * 某个应用使用中的事件
     */
    public void onEventMainThread(OnAppUsingEvent event) {
        useAppid = event.getAppId();
    }

    /**
     * 滑动视频区域切换状态 (可能隐藏在左边或者右边)
     */
    public void onEventMainThread(OnSlideVideoVisibilityChangedEvent event) {
        isSlideVideoVisibility = event.isVisible();
        changeVideoView();
    }

    private void changeVideoView() {
        if (mView != null) {
            // Only landscape reacts here; in portrait the flags are just stored for later checks.
            if (mScreenOrientation == ScreenOrientation.Landscape) {
                if (isVideoVisible()) {
                    //视频重新可见，恢复视频流
                    if (mUid != 0 && isRemoteStreamByUid(mUid)) {
                        mView.setStopStream(false);
                    }
                    updateApp();
                } else {
                    stopVideo();
                }
            }
        }
    }

    /**
     * 屏幕切换横竖
     */
    public void onEventMainThread(OnScreenOrientationChangedEvent event) {
        mScreenOrientation = event.getOrientation();
        // isInitLandscape is set only by setTargetUid, so a video stopped through changeVideoView
        // is not restored here.
        if (isInitLandscape && event.getOrientation() == ScreenOrientation.Portrait) {
            // 横屏下曾停止视频，切回竖屏后重置状态并恢复显示
            isInitLandscape = false;
            updateApp();
        }
    }

    /**
     * 白板中的视频窗口显示与否
     */
    public void onEventMainThread(OnWhiteboardVideoVisibleEvent event) {
        isWhiteboardVideo = event.isShow;
    }

    @Override
    public void clearFirstVideoFrameFlag(final long uid) {
        //清理该用户的首帧视频标记
        if (null != mMediaService) {
            mMediaService.clearFirstVideoFrameFlag(uid);
        }
    }

    @Override
    public void onAppSlotChanged(AppSlot newSlot) {

    }

    @Override
    public void destroy() {
        super.destroy();
        // The listener is removed before the service reference is dropped, because removal goes
        // through the service.
        mMediaService.removeListener(mMediaListener);
        mMediaListener = null;
        mMediaService = null;
    }

    @Override
    public void attachView(CameraContract.View view) {
        mView = view;
        // Until an orientation event arrives, the saved orientation setting is used so the
        // landscape checks have a value.
        if (mScreenOrientation == null) {
            mScreenOrientation = OrientationSetting.getOrientation(App.getContext());
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void showVideo() {
        updateApp();
    }

    @Override
    public boolean isRemoteStreamByUid(long uid) {
        return mMediaService.isRemoteStreamByUid(uid);
    }

    @Override
    public boolean isYYLive() {
        return mMediaService.isYYLive();
    }

    @Override
    public boolean isBigoLive() {
        return mMediaService.isBigoLive();
    }

    @Override
    public void stopRemoteVideoStream(long uid, boolean stop) {
        mMediaService.stopRemoteVideoStream(uid, stop);
    }

    @Override
    public void setRemoteVideoView(IRenderView renderView, long uid) {
        mMediaService.setRemoteVideoView(renderView, uid);
    }


    private void stopVideo() {
        if (mView != null) {
            if (mUid != 0) {
                mView.setStopStream(true);
                mView.stopVideo(mUid);
                mView.hideDisplayView();
            }
        }
    }

    /**
     * 视频当前是否可见
     * @return true or false
     */
    private boolean isVideoVisible() {
        // Video counts as hidden only when the whiteboard is in use, it shows no video, and either
        // slide area is hidden.
        return (isSlideVideoVisibility && isSlideDiscussVisibility) || useAppid != AppId.WHITEBOARD || isWhiteboardVideo;
    }

    @Override
    public void setTargetUid(long uid) {
        mUid = uid;
        // A new target that would be hidden in landscape is stopped and flagged, so that switching
        // to portrait later calls updateApp. For target 0 the stop does nothing, but the flag is
        // still set.
        if (!isVideoVisible() && mScreenOrientation == ScreenOrientation.Landscape) {
            stopVideo();
            isInitLandscape = true;
        } else {
            updateApp();
        }
    }

    /**
     * beginApp and endApp assume mView is non-null; updateApp checks this before calling either.
     */
    private void beginApp(long uid) {
        mView.beginApp();
        mView.showVideo(uid);
        onBeginApp();
    }

    private void endApp() {
        mView.endApp();
        onEndApp();
    }

    /**
     * Left empty so subclasses can react to stream start and stop for any uid.
     */
    protected void videoStreamStart(long uid) {

    }

    protected void videoStreamStop(long uid, boolean isPermanent) {

    }

    private void updateApp() {
        if (mView != null) {
            // A target of 0, or one without a remote stream, ends the app; a target with a remote
            // stream shows its video.
            if (mUid != 0L) {
                if (isRemoteStreamByUid(mUid)) {
                    beginApp(mUid);
                } else {
                    endApp();
                }
            } else {
                endApp();
            }
        }
    }

    //用于子类重写
    protected void onBeginApp() {

    }

    //用于子类重写
    protected void onEndApp() {

    }
}
