/*
 * Presenter for the local camera preview tile. It passes camera and media calls from the view to
 * CameraComponent and MediaService, and turns event-bus events into view updates. A media listener
 * registered in the constructor hides the loading holder when the first local frame is sent, and
 * resets the view's engine binding when the live platform switches; destroy() removes that
 * listener. OnCameraPreviewCreateEvent drives the lifecycle: creation goes through showView(),
 * which starts the tile and a speaking-time ticker, and removal goes through hideView(), which
 * ends the tile and stops the ticker. View calls are guarded by a null check, so events that
 * arrive after detachView() are ignored.
 */
package com.zaltenex.edu.app.preview;

import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.camera.message.OnCameraPreviewCreateEvent;
import com.zaltenex.edu.app.camera.message.OnUserAudioVolumeEvent;
import com.zaltenex.edu.component.camera.CameraComponent;
import com.zaltenex.edu.module.camcontrol.message.OnCameraPermissionChangedEvent;
import com.zaltenex.edu.module.camcontrol.message.OnCameraStateChangedEvent;
import com.zaltenex.edu.module.camcontrol.message.ShowPreviewEvent;
import com.zaltenex.edu.module.slide.message.OnSlideVisibilityChangedEvent;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.edu.service.media.IRenderView;
import com.zaltenex.edu.service.media.MediaListener;
import com.zaltenex.edu.service.media.MediaListenerImpl;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.utils.TimeUtils;
import com.zaltenex.ghost.weak.WeakEventHandler;

public class PreviewPresenter extends EventPresenter implements PreviewContract.Presenter {
    private static final String TAG = "LC:PreviewPresenter";

    /**
     * updateSpeakTime() treats a null from get() as having no presenter and stops. unset() in
     * destroy() drops the presenter link so queued ticks find nothing.
     */
    private MyEventHandler mEventHandler = (MyEventHandler) new MyEventHandler().set(this);

    private CourseService mCourseService;
    private CameraComponent mCameraComponent;

    private PreviewContract.View mView;

    private MediaService mMediaService;
    private MediaListener mMediaListener;

    public PreviewPresenter(CourseService courseService, CameraComponent cameraComponent, MediaService mediaService) {
        mCourseService = courseService;
        mCameraComponent = cameraComponent;
        mMediaService = mediaService;

        // The listener is kept in a field so that destroy() can remove this same instance.
        mMediaService.addListener(mMediaListener = new MediaListenerImpl() {
            @Override
            public void onFirstLocalVideoFrameSent(int elapsed) {
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void switchLivePlatform(String platform) {
                if (mView != null) {
                    // PreviewView.onReset() clears its isInit flag, so the next preview binds its
                    // render view to the engine again on the new platform.
                    mView.onReset();
                }
            }
        });
    }

    public void attachView(PreviewContract.View view) {
        this.mView = view;
        // The view starts in its ended state. PreviewView.endApp() stops any preview and hides the
        // tile until a create event arrives.
        mView.endApp();
    }


    @Override
    public void detachView() {
        try {
            mView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The handler is unset after super.destroy(). The listener is then removed and nulled, so
        // a second destroy() skips the removal.
        mEventHandler.unset();
        if (mMediaService != null && mMediaListener != null) {
            mMediaService.removeListener(mMediaListener);
            mMediaListener = null;
        }
    }

    @Override
    public boolean canOpenCamera() {
        return mCameraComponent.canOpenCamera();
    }

    @Override
    public boolean isCameraOpen() {
        return mCameraComponent.isCameraOpen();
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
    public void openCamera() {
        // The camera is opened only while a view is attached, so a ShowPreviewEvent that arrives
        // before attachView() does nothing.
        if (mView != null) {
            mCameraComponent.openCamera();
        }
    }

    @Override
    public void closeCamera() {
        mCameraComponent.closeCamera();
    }

    @Override
    public void setVideoCaptureOrientation(boolean landscape) {
        if (mMediaService != null) {
            mMediaService.setVideoCaptureOrientation(landscape);
        }
    }

    @Override
    public void startVideoPreView(boolean isStart) {
        // true starts the engine's local video preview and false stops it. PreviewView pairs these
        // with its mEnginePreview flag.
        if (isStart) {
            mMediaService.startVideoPreView();
        } else {
            mMediaService.stopVideoPrewView();
        }
    }

    @Override
    public void setLocalVideoView(IRenderView renderView, long myUid) {
        if (mMediaService != null) {
            mMediaService.setLocalVideoView(renderView, myUid);
        }
    }

    private void showView() {
        if (mView != null) {
            mView.beginApp();
            // The view uses the user's own uid to bind its render view to the engine on the first
            // preview.
            mView.onPreviewCreated(mCourseService.getMyUid());
            mView.setName(mCourseService.getMyName());
            // This starts a ticker that reposts itself every 300 ms for as long as a view is
            // attached.
            mEventHandler.updateSpeakTime();
        }
    }

    private void hideView() {
        if (mView != null) {
            mView.endApp();
            // Cancelling resets the start time, so the next showView() counts the speaking time
            // from zero.
            mEventHandler.cancelUpdateSpeakTime();
        }
    }



    // 摄像头权限变化
    public void onEventMainThread(OnCameraPermissionChangedEvent event) {
        if (mView != null) {
            mView.updateActions();
        }
    }

    // 摄像头状态变化
    public void onEventMainThread(OnCameraStateChangedEvent event) {
        if (mView != null) {
            mView.updateActions();
        }
    }

    // 显示预览时打开摄像头
    public void onEventMainThread(ShowPreviewEvent event) {
        openCamera();
    }

    // 通知新增了视频预览
    public void onEventMainThread(OnCameraPreviewCreateEvent event) {
        // 是否创建预览
        if (event.isCreate) {
            // 展示预览
            showView();
        } else {
            // 隐藏预览
            hideView();

            // 是否重置
            if (event.isReset) {
                // After a removal with isReset, the view also drops its engine binding. The next
                // creation then rebinds the render view.
                if (mView != null) {
                    mView.onReset();
                }
            }
        }
    }

    // 音量更新
    public void onEventMainThread(OnUserAudioVolumeEvent event) {
        // Volume events for other users are ignored. Only the local user's level drives the wave.
        if (mView != null && event.getUid() == mCourseService.getMyUid()) {
            mView.updateVolume(event.getVolume());
        }
    }

    // 幻灯片可见性变更
    public void onEventMainThread(OnSlideVisibilityChangedEvent event) {
        // Slide visibility toggles the preview only outside the main slot, in landscape, and while
        // the camera is open. For example, a hidden slide leads to setPreviewVisible(false).
        if (mView != null && mView.getAppSlot() != AppSlot.Main) {
            if (mView.getScreenOrientation() == ScreenOrientation.Landscape && isCameraOpen()) {
                // 按幻灯片可见性显示或隐藏预览
                mView.setPreviewVisible(event.isVisible());
            }
        }
    }

    /**
     * The timer handler for the speaking-time label. It counts elapsed milliseconds from the first
     * tick and reschedules itself through the message queue.
     */
    private static class MyEventHandler extends WeakEventHandler<PreviewPresenter> {
        private static final int EVENT_UPDATE_TIME = 0x68;
        /**
         * -1 marks that no speaking interval has started yet.
         */
        private long mSpeakStartTime = -1;

        public void updateSpeakTime() {
            PreviewPresenter presenter = get();
            if (presenter == null) return;

            // The first tick records the start time and later ticks reuse it. A tick 900 ms after
            // the start passes 900 to stringForTime().
            if (mSpeakStartTime < 0) {
                mSpeakStartTime = System.currentTimeMillis();
            }

            String time = TimeUtils.stringForTime(System.currentTimeMillis() - mSpeakStartTime);
            // The tick is rescheduled only while a view is attached, so the loop stops on its own
            // after detachView().
            if (presenter.mView != null) {
                presenter.mView.setTime(time);
                // Pending ticks are removed before posting, so repeated calls keep a single 300 ms
                // loop and do not speed it up.
                removeMessages(EVENT_UPDATE_TIME);
                sendEmptyMessageDelayed(EVENT_UPDATE_TIME, 300);
            }
        }

        public void cancelUpdateSpeakTime() {
            mSpeakStartTime = -1;
            removeMessages(EVENT_UPDATE_TIME);
        }

        @Override
        public void handleEvent(PreviewPresenter presenter, int what) {
            switch (what) {
                // EVENT_UPDATE_TIME is the only message handled, and each one runs another tick.
                case EVENT_UPDATE_TIME:
                    updateSpeakTime();
                    break;
            }
        }
    }
}
