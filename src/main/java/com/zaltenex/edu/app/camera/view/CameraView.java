/*
 * Shows one remote camera stream inside a classroom app panel and keeps its placeholder, name,
 * timer and volume wave in step with playback. A presenter is attached through setPresenter and
 * then drives the view through showVideo, stopVideo, updatePlaying and updateVolume. The view
 * holds the bound stream uid in mUid, and -1 means nothing is bound. User taps and changes of
 * screen orientation or app slot can pause the remote stream (setStopStream(true)) or resume it,
 * and can show or hide the display area. The uid, the paused flag and the landscape-expanded flag
 * are shared by all of these paths.
 */
package com.zaltenex.edu.app.camera.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.AppHolder;
import com.zaltenex.edu.app.AppLayout;
import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.AppView;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.app.camera.widget.VolumeWave;
import com.zaltenex.edu.app.common.message.ChangeMainDisplayEvent;
import com.zaltenex.edu.app.whiteboard.message.OnWhiteboardVisibleEvent;
import com.zaltenex.edu.service.media.IRenderView;
import com.zaltenex.ghost.model.ScreenOrientation;

import de.greenrobot.event.EventBus;

public class CameraView extends AppView implements CameraContract.View {

    private static final String TAG = "LC:CameraView";

    protected View mRootView;
    protected RelativeLayout mDisplayView;
    protected AppHolder mHolder;
    protected AgoraPlayView mAgoraPlayView;
    protected BigoPlayView mBigoCanvas;
    protected TextView mName;
    protected TextView mTime;
    protected VolumeWave mVolume;
    protected View mInfoLayout;

    protected CameraContract.Presenter mPresenter;
    /**
     * -1 means no stream is bound, and showVideo and stopVideo return early on it. Zero is a
     * separate value: endApp and onScreenOrientationChanged only resume a paused stream when mUid
     * is not 0.
     */
    protected long mUid = -1;
    private boolean isPlaying = false;
    protected boolean mVolumeEnable = false;
    protected boolean isStopStream = false;
    /**
     * True while a landscape tap has expanded the camera through landscapeLayoutView.
     * onAppSlotChanged resets it without posting the collapse event.
     */
    private boolean isLandscapeLayoutView = false;

    public CameraView(Context context) {
        super(context);
        // This runs before any presenter is attached. It does not reach the presenter because
        // isStopStream starts false and stopVideo returns at once on the initial mUid of -1, so it
        // only hides the app view and clears the showing flag.
        endApp();
    }

    @Override
    public void onCreate(Context context) {
        CLog.d(TAG, "onCreateView");
        mRootView = LayoutInflater.from(context).inflate(R.layout.lc_app_camera, this, true);

        mDisplayView = (RelativeLayout) mRootView.findViewById(R.id.lc_app_camera_display);
        mDisplayView.setClickable(true);
        mDisplayView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // In landscape a tap toggles the expanded layout. In any other orientation it asks
                // listeners to make this app the main display.
                if (getScreenOrientation() == ScreenOrientation.Landscape) {
                    landscapeLayoutView();
                } else {
                    EventBus.getDefault().post(new ChangeMainDisplayEvent(getAppType()));
                }
            }
        });

        mHolder = (AppHolder) mRootView.findViewById(R.id.lc_app_camera_holder);
        mHolder.show();
        mHolder.setLoadingMsg("正在加载视频中...");
        mAgoraPlayView = (AgoraPlayView) mRootView.findViewById(R.id.lc_app_camera_agora);
        mBigoCanvas = (BigoPlayView) mRootView.findViewById(R.id.lc_app_camera_bigo);

        mInfoLayout = mRootView.findViewById(R.id.lc_app_camera_info_layout);
        mInfoLayout.setVisibility(View.GONE);
        mName = (TextView) mRootView.findViewById(R.id.lc_app_camera_name);
        mTime = (TextView) mRootView.findViewById(R.id.lc_app_camera_time);
        mVolume = (VolumeWave) mRootView.findViewById(R.id.lc_app_camera_volume);
        mVolume.setVisibility(View.GONE);

    }

    @Override
    public void setPresenter(CameraContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.attachView(this);
    }

    @Override
    public void destroy() {
        endApp();
        hideVolume();
        if (mHolder != null) {
            mHolder.hide();
        }
        // The play views are released and set to null here, which is why stopVideo checks both for
        // null.
        mAgoraPlayView.clearViews();
        mAgoraPlayView = null;

        mBigoCanvas.clearViews();
        mBigoCanvas = null;

        mPresenter.detachView();
    }

    /**
     * Each call flips the flag. The whiteboard visibility event gets the new value and the
     * matching landscape layout is applied, so two calls bring back the first layout.
     */
    void landscapeLayoutView() {
        isLandscapeLayoutView = !isLandscapeLayoutView;
        AppLayout layout = ViewLayout.getAppLandscapeLayout(isLandscapeLayoutView);
        EventBus.getDefault().post(new OnWhiteboardVisibleEvent(isLandscapeLayoutView));
        setLayout(layout);
    }

    @Override
    public void hideBigVideoView() {
        // This only collapses an expanded layout. Calling landscapeLayoutView unconditionally
        // would expand it instead.
        if (isLandscapeLayoutView) {
            landscapeLayoutView();
        }
    }

    @Override
    public void clearVideoView() {
        mAgoraPlayView.clearViews();
        mBigoCanvas.clearViews();
        // After the canvases are cleared, resetting the uid makes the next showVideo rebind even
        // for the same uid.
        mUid = -1;
    }

    protected void setVolumeEnable(boolean volumeEnable) {
        mVolumeEnable = volumeEnable;
    }

    @Override
    public void setHolder(int holderBg) {
        mHolder.setImage(holderBg);
    }

    @Override
    public void beginApp() {
        showAppView();
        showDisplayView();
        resetInfo();

        setShowing(true);
    }

    @Override
    public void endApp() {
        // 流被停止时, 先恢复流
        if (isStopStream && mUid != 0) {
            // The stream is resumed before the video is stopped so that a paused remote stream is
            // not left paused after the app ends.
            setStopStream(false);
        }
        hideAppView();
        stopVideo(mUid);
        setShowing(false);
    }

    @Override
    public void setStopStream(boolean stopStream) {
        isStopStream = stopStream;
        // This needs a presenter. It passes the current mUid, so the paused state follows
        // whichever stream is bound at the time.
        mPresenter.stopRemoteVideoStream(mUid, stopStream);
        if (!stopStream) {
            // After a resume the presenter's first-frame flag for this uid is cleared.
            mPresenter.clearFirstVideoFrameFlag(mUid);
        }
    }

    private void resetInfo() {
        mInfoLayout.setVisibility(View.GONE);
        mName.setText("");
        mTime.setText("");
        if (mVolumeEnable) {
            // With volume enabled, a reset shows the wave at height 0 instead of hiding it.
            showVolume(0);
        } else {
            hideVolume();
        }
    }

    private void showInfo() {
        mInfoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setName(String name) {
        showInfo();
        mName.setText(name);
    }

    @Override
    public void setTime(String time) {
        showInfo();
        mTime.setText(time);
    }

    @Override
    public void showVideo(long uid) {
        if (uid == -1) {
            return;
        }

        // A uid the presenter does not report as a remote stream is ignored, and mUid is left
        // unchanged.
        if (!mPresenter.isRemoteStreamByUid(uid)) {
            return;
        }

        boolean add = false;
        // Exactly one canvas is used for each stream, chosen by the presenter's live type. A
        // surface is created only when the canvas has none.
        if (mPresenter.isBigoLive()) {
            mBigoCanvas.setVisibility(View.VISIBLE);
            if (mBigoCanvas.getSurfaceView() == null) {
                add = true;
                mBigoCanvas.addSurfaceView();
            }
        } else {
            mAgoraPlayView.setVisibility(View.VISIBLE);
            if (mAgoraPlayView.getSurfaceView() == null) {
                add = true;
                mAgoraPlayView.addSurfaceView();
            }
        }
        // uid 变化或新建了 surface 时重新绑定渲染视图
        if (mUid != uid || add) {
            mPresenter.setRemoteVideoView(getRenderView(), uid);
        }
        mUid = uid;
    }

    /**
     * Returns the same canvas that showVideo selected, so the view bound in showVideo matches the
     * one that was made visible.
     */
    private IRenderView getRenderView() {
        if (mPresenter.isBigoLive()) {
            return mBigoCanvas;
        }
        return mAgoraPlayView;
    }

    @Override
    public void stopVideo(long uid) {
        if (uid == -1) {
            return;
        }

        // Both canvases are hidden, but only the Agora one is cleared. The Bigo surface stays
        // attached, so a later showVideo finds it and adds no new one.
        if (mAgoraPlayView != null) {
            mAgoraPlayView.setVisibility(View.GONE);
            mAgoraPlayView.clearViews();
        }
        if (mBigoCanvas != null) {
            mBigoCanvas.setVisibility(View.GONE);
        }
        // Marking playback stopped brings back the holder, and any expanded landscape layout is
        // collapsed as well.
        updatePlaying(false);
        hideBigVideoView();
    }

    @Override
    public void updatePlaying(boolean playing) {
        // 仅在播放状态变化时切换holder
        if (isPlaying != playing) {
            if (playing) {
                mHolder.hide();
            } else {
                mHolder.show();
            }
        }

        isPlaying = playing;

        // While video plays, the volume wave is never left visible.
        if (isPlaying && mVolumeEnable) {
            hideVolume();
        }
    }

    @Override
    public void updateVolume(int volume) {
        if (!mVolumeEnable) {
            return;
        }

        // The wave only stands in for video that is not playing. A volume of 50 becomes a wave
        // height of 0.5 through showVolume.
        if (isPlaying) {
            hideVolume();
        } else {
            showVolume(volume);
        }
    }

    @Override
    public void onVideoSizeChange(int width, int height) {

    }

    private void showVolume(int volume) {
        mVolume.setVisibility(View.VISIBLE);
        mVolume.start();
        mVolume.setWaveHeight(volume / 100F);
    }

    private void hideVolume() {
        mVolume.stop();
        mVolume.setVisibility(View.GONE);
    }

    @Override
    public void onReset() {
        mUid = -1;
    }

    public void showDisplayView() {
        mDisplayView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDisplayView() {
        mDisplayView.setVisibility(View.GONE);
    }

    public boolean isDisplayViewShowing() {
        return mDisplayView.getVisibility() == View.VISIBLE;
    }

    /**
     * In the main slot or in landscape every flag is false. In a portrait side slot the first flag
     * is set while the display is visible and the third flag while it is hidden, which matches the
     * pairs that onRightShowClick and onLeftCloseClick set.
     */
    private void updateActions() {
        if (getAppSlot() == AppSlot.Main) {
            updateActionVisible(false, false, false);
        } else {
            if (getScreenOrientation() == ScreenOrientation.Landscape) {
                updateActionVisible(false, false, false);
            } else {
                if (isDisplayViewShowing()) {
                    updateActionVisible(true, false, false);
                } else {
                    updateActionVisible(false, false, true);
                }
            }
        }
    }

    @Override
    protected void onShowingChanged(boolean isShowing) {
        updateActions();
    }

    @Override
    protected void onScreenOrientationChanged(ScreenOrientation orientation) {
        if (orientation == ScreenOrientation.Portrait) {
            // Returning to portrait always shows the display again and resumes a paused stream.
            // Then the presenter is asked to show video.
            showDisplayView();

            // 流被停止时, 先恢复流
            if (isStopStream && mUid != 0) {
                setStopStream(false);
            }
        }

        updateActions();

        mPresenter.showVideo();
    }

    @Override
    protected void onAppSlotChanged(AppSlot slot) {
        isLandscapeLayoutView = false;

        // Taps on the display only react outside the main slot.
        mDisplayView.setClickable(slot != AppSlot.Main);
        updateActions();

        mHolder.setProgressBarSize(slot == AppSlot.Main);

        mPresenter.onAppSlotChanged(slot);

        if (slot == AppSlot.Main) {
            mDisplayView.setBackgroundResource(R.drawable.lc_appview_bg);
        } else {
            mDisplayView.setBackgroundResource(R.drawable.lc_appview_bg1);
        }
    }

    @Override
    protected void onRightShowClick() {
        updateActionVisible(true, false, false);
        showDisplayView();

        showVideo(mUid);

        // After showing the view again, a paused stream is resumed. Playback is marked started at
        // once except for YY live, where updatePlaying is left to the presenter.
        if (mUid != -1 && mPresenter.isRemoteStreamByUid(mUid)) {
            if (isStopStream) {
                setStopStream(false);
            }

            if (!mPresenter.isYYLive()) {
                updatePlaying(true);
            }
        }
    }

    @Override
    protected void onLeftShowClick() {

    }

    @Override
    protected void onLeftCloseClick() {
        updateActionVisible(false, false, true);
        hideDisplayView();

        // The remote stream is paused only when a uid is bound, and then the local video is torn
        // down.
        if (mUid != -1) {
            setStopStream(true);
        }

        stopVideo(mUid);
    }
}
