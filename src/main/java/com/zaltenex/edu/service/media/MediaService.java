/*
 * Wraps one live video SDK, Bigo or Agora depending on the platform string, behind a single
 * service. Callers call init first, then joinRoom, which creates the SDK and registers this object
 * as the SDK's event sink. Most later control calls are forwarded only when an SDK exists. SDK
 * callbacks return through the overridden listener methods: these track remote video uids in
 * remoteIds, drop uids listed in vrTeacherIds, and pass each event to every registered listener.
 * Join and leave are bracketed by RPC metrics events, and switchLivePlatform tears down the SDK
 * and rejoins the saved channel when the platform changes.
 */
package com.zaltenex.edu.service.media;

import android.content.Context;

import com.zaltenex.classroom.LiveProperty;
import com.zaltenex.edu.CLog;
import com.zaltenex.edu.app.camera.message.OnCameraPreviewCreateEvent;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.metrics.MetricsEvent;
import com.zaltenex.metrics.event.MediaEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Description: 统一媒体服务
 */

public class MediaService extends MediaListenerImpl {

    private static final String TAG = "MediaService";
    /**
     * A copy-on-write set ignores duplicate listeners, and each dispatch loop iterates a snapshot,
     * so a listener may add or remove listeners while being called.
     */
    private Set<MediaListener> mListeners = new CopyOnWriteArraySet<>();
    private ILiveSDK mLiveSDK;
    //远程视频用户列表
    private CopyOnWriteArrayList<Long> remoteIds= new CopyOnWriteArrayList<Long>();

    private Context ctx;
    private String logDir;
    private boolean mIsDebug;

    private String channelName;

    /**
     * Replaced on each stopRemoteAudioVideoStream call that has a non-empty array;
     * onVideoStreamStart reads it to drop those uids' streams.
     */
    private List<Long> vrTeacherIds = new ArrayList<>();

    private String token;

    private boolean isLocalVideo;

    /**
     * createLiveSdk picks Bigo only when this equals BIGO_LIVE; any other value, YY_LIVE included,
     * gets Agora.
     */
    private String livePlatform = LiveProperty.AGORA_LIVE;

    public MediaService() {

    }

    /**
     * These values are only stored here; joinRoom later passes them to the SDK's init, so this
     * must run before joinRoom.
     */
    public void init(Context ctx, String logDir, boolean isDebug) {
        this.ctx = ctx;
        this.logDir = logDir;
        this.mIsDebug = isDebug;
    }

    /**
     * Posts the leave request metric, destroys the SDK, posts the leave response with sequence and
     * size 0, then clears the local state.
     */
    public void uninit() {
        MetricsEvent.create().addData(MediaEvent.Rpc.leave_request.sequence.getKey(), 0)
                .addData(MediaEvent.Rpc.leave_request.packet_size.getKey(), 0)
                .postRpc();

        if (mLiveSDK != null) {
            mLiveSDK.destroy();
        }

        MetricsEvent.create().addData(MediaEvent.Rpc.leave_response.sequence.getKey(), 0)
                .addData(MediaEvent.Rpc.leave_response.packet_size.getKey(), 0)
                .postRpc();

        remoteIds.clear();
        // From here the instance has no uid list or listener set; of the methods here, only
        // removeListener checks for null.
        remoteIds = null;
        mListeners.clear();
        mListeners = null;
        isLocalVideo = false;
    }

    public void switchLivePlatform(String token, long uid, LiveProperty liveProperty) {
        // A null-safe equality test on the platform string; when the platform is unchanged,
        // nothing happens, and that includes the token not being stored.
        if (!(livePlatform == null ? liveProperty.platform == null : livePlatform.equals(liveProperty.platform))) {
            this.token = token;
            // Calls with willRemoved true, so each tracked uid is removed and listeners are told
            // before the old SDK goes away; the copy-on-write list lets removal happen during the
            // loop.
            for (Long aLong : remoteIds) {
                onVideoStreamStop(aLong, true);
            }
            if (isLocalVideo) {
                // 切换平台前先销毁本地预览View，重新加入房间后再创建
                OnCameraPreviewCreateEvent destroyEvent = new OnCameraPreviewCreateEvent(false);
                // Marks the destroy as part of a reset, so receivers can tell it apart from an
                // ordinary preview teardown.
                destroyEvent.isReset = true;
                EventBus.getDefault().post(destroyEvent);
            }
            for (MediaListener listener: mListeners) {
                listener.switchLivePlatform(liveProperty.platform);
            }

            // The old SDK must be destroyed before joinRoom asks createLiveSdk for the new
            // platform's instance.
            if (mLiveSDK != null) {
                mLiveSDK.destroy();
                mLiveSDK = null;
            }

            livePlatform = liveProperty.platform;

            // Rejoins with the channelName saved by the previous joinRoom and the new platform's
            // appid and area.
            joinRoom(token, channelName, uid, liveProperty);
            // Preview is recreated only after the rejoin, matching the destroy posted before the
            // switch.
            if (isLocalVideo) {
                EventBus.getDefault().post(new OnCameraPreviewCreateEvent(true));
            }
        }
    }

    public boolean isYYLive() {
        return livePlatform.equals(LiveProperty.YY_LIVE);
    }

    public boolean isBigoLive() {
        return livePlatform.equals(LiveProperty.BIGO_LIVE);
    }
    //远程流用户集合
    public boolean isRemoteStreamByUid(long uid) {
        // The long is boxed to Long, so indexOf compares by value.
        int index = remoteIds.indexOf(uid);
        return index != -1;
    }

    //vr云教室老师UID
    public boolean isVrTeacherUids(long uid) {
        int index = vrTeacherIds.indexOf(uid);
        return index != -1;
    }

    public List<Long> getRemoteIds() {
        return remoteIds;
    }

    public boolean addListener(MediaListener listener) {
        return mListeners.add(listener);
    }

    public boolean removeListener(MediaListener listener) {
        if (mListeners != null) {
            return mListeners.remove(listener);
        }
        return false;
    }

    private void createLiveSdk() {
        if (isBigoLive()) {
            mLiveSDK = BigoLiveSDK.getInstance();
        } else {
            mLiveSDK = AgoraSDK.getInstance();
        }
    }

    /**
     * The enter request and response metrics both use sequence 0; the value returned by the SDK's
     * joinRoom is recorded as resp_code.
     */
    public void joinRoom(String token, String channelName, long uid, LiveProperty liveProperty) {
        MetricsEvent.create().addData(MediaEvent.Rpc.enter_request.sequence.getKey(), 0)
                .addData(MediaEvent.Rpc.enter_request.packet_size.getKey(), 0)
                .postRpc();

        this.token = token;
        this.channelName = channelName;
        this.livePlatform = liveProperty.platform;
        // createLiveSdk reads livePlatform, so the platform must be assigned first.
        createLiveSdk();
        // Passing this makes the SDK's callbacks arrive at the overrides below.
        mLiveSDK.init(ctx, logDir, liveProperty.appid, liveProperty.area, this, mIsDebug);
        int ret = mLiveSDK.joinRoom(token, channelName, uid);

        MetricsEvent.create().addData(MediaEvent.Rpc.enter_response.packet_size.getKey(), 0)
                .addData(MediaEvent.Rpc.enter_response.sequence.getKey(), 0)
                .addData(MediaEvent.Rpc.enter_response.resp_code.getKey(), ret).postRpc();
    }

    public void clearFirstVideoFrameFlag(long uid) {
        if (mLiveSDK != null) {
            mLiveSDK.clearFirstVideoFrameFlag(uid);
        }
    }

    public void openAudio() {
        if (mLiveSDK != null) {
            mLiveSDK.stopLocalAudioStream(false);
        }
    }

    //禁音
    public void closeAudio() {
        if (mLiveSDK != null) {
            mLiveSDK.stopLocalAudioStream(true);
        }
    }

    public void setRemoteRenderMode(long uid, boolean renderMode) {
        if (mLiveSDK != null) {
            mLiveSDK.setRemoteRenderMode(uid, renderMode);
        }
    }

    /**
     * A null or empty array leaves the previous vrTeacherIds unchanged; otherwise the list is
     * replaced by exactly these uids.
     */
    public void stopRemoteAudioVideoStream(long[] uids) {
        if (uids != null && uids.length > 0) {
            vrTeacherIds.clear();
            String teacherUids = "";
            for (long aLong : uids) {
                vrTeacherIds.add(aLong);
                // Builds a comma list whose trailing comma is trimmed later: uids [5, 7] give
                // "5,7," and then "5,7".
                teacherUids += aLong + ",";
                //停止远程音频流
                stopRemoteAudioStream(aLong, true);
                //停止远程视频流
                stopRemoteVideoStream(aLong, true);

                int index = remoteIds.indexOf(aLong);
                if (index != -1) {
                    CLog.i(TAG, "stopRemoteAudioVideoStream : " + aLong);
                    // Uses willRemoved false, unlike the platform switch, and removes the uid so
                    // its stream stops counting as remote.
                    onVideoStreamStop(aLong, false);
                }
            }
            if (!StringUtils.isNullOrEmpty(teacherUids)) {
                MetricsEvent.create().addData(MediaEvent.Status.black_list_uids.getKey(),
                        teacherUids.substring(0, teacherUids.length() - 1)).postStatus();
            }

        }
    }

    /**
     * The token is kept even without an SDK, so a later switchLivePlatform can rejoin with it.
     */
    public void updateLiveToken(String token) {
        this.token = token;
        if (mLiveSDK != null) {
            mLiveSDK.updateToken(token);
        }
    }

    public void switchFrontCamera(boolean isFrontCamera) {
        if (mLiveSDK != null) {
            mLiveSDK.switchFrontCamera(isFrontCamera);
        }
    }

    public void setVideoCaptureOrientation(boolean landscape) {
        if (mLiveSDK != null) {
            mLiveSDK.setVideoCaptureOrientation(landscape);
        }
    }

    public void startVideoPreView() {
        // The flag is set even when no SDK exists yet; switchLivePlatform reads it to decide
        // whether to destroy and recreate the camera preview.
        isLocalVideo = true;
        if (mLiveSDK != null) {
            mLiveSDK.startVideoPreView();
        }
    }

    public void stopVideoPrewView() {
        isLocalVideo = false;
        if (mLiveSDK != null) {
            mLiveSDK.stopVideoPrewView();
        }
    }

    public void setLocalVideoView(IRenderView renderView, long uid) {
        if (mLiveSDK != null) {
            mLiveSDK.setLocalVideoView(renderView, uid);
        }
    }

    public void setRemoteVideoView(IRenderView renderView, long uid) {
        if (mLiveSDK != null) {
            mLiveSDK.setRemoteVideoView(renderView, uid);
        }
    }

    public void stopRemoteAudioStream(long uid, boolean stopped) {
        if (mLiveSDK != null) {
            mLiveSDK.stopRemoteAudioStream(uid, stopped);
        }
    }

    public void stopRemoteVideoStream(long uid, boolean stopped) {
        if (mLiveSDK != null) {
            mLiveSDK.stopRemoteVideoStream(uid, stopped);
        }
    }

    @Override
    public void onJoinRoomSuccess(String channel, String account, int uid) {
        for (MediaListener listener : mListeners) {
            listener.onJoinRoomSuccess(channel, account, uid);
        }
    }

    @Override
    public void onNetworkQuality(long uid, int txQuality, int rxQuality) {
        for (MediaListener listener : mListeners) {
            listener.onNetworkQuality(uid, txQuality, rxQuality);
        }

        // All listeners get every report, but only reports with uid 0 are posted as upload and
        // download statistics.
        if (uid == 0) {
            MetricsEvent.create().addData(MediaEvent.Statistics.quality.upload.getKey(), txQuality)
                    .addData(MediaEvent.Statistics.quality.download.getKey(), rxQuality).postStatistics();
        }
    }

    @Override
    public void onVideoStreamStart(long uid) {
        //过滤vr云教室老师推流上来的视频流
        if (isVrTeacherUids(uid)) return;
        // Listeners hear about a uid only on its first start; repeated starts for a tracked uid
        // are ignored.
        int index = remoteIds.indexOf(uid);
        if (index == -1) {
            remoteIds.add(uid);
            for (MediaListener listener : mListeners) {
                listener.onVideoStreamStart(uid);
            }
        }
    }

    @Override
    public void onVideoStreamStop(long uid, boolean willRemoved) {
        // A stop for an untracked uid is ignored, so listeners never get a stop without a matching
        // start.
        int index = remoteIds.indexOf(uid);
        if (index != -1) {
            this.remoteIds.remove(index);
            for (MediaListener listener : mListeners) {
                listener.onVideoStreamStop(uid, willRemoved);
            }
        }
    }

    @Override
    public void onFirstLocalVideoFrameSent(int firstTime) {
        for (MediaListener listener : mListeners) {
            listener.onFirstLocalVideoFrameSent(firstTime);
        }
    }

    @Override
    public void onRemoteVideoPlay(long uid) {
        for (MediaListener listener : mListeners) {
            listener.onRemoteVideoPlay(uid);
        }
    }

    @Override
    public void onLiveTokenRefresh(boolean isSuccess) {
        for (MediaListener listener : mListeners) {
            listener.onLiveTokenRefresh(isSuccess);
        }
    }

    @Override
    public void onVideoSizeChanged(long uid, int width, int height, int rotation) {
        for (MediaListener listener : mListeners) {
            listener.onVideoSizeChanged(uid, width, height, rotation);
        }
        // Metric keys are built per uid from its string form, so each remote stream's width,
        // height and rotation are reported separately.
        MetricsEvent.create().addData(MediaEvent.Status.remote_video.resolution.width.getKey(uid + ""), width)
                .addData(MediaEvent.Status.remote_video.resolution.height.getKey(uid + ""), height)
                .addData(MediaEvent.Status.remote_video.rotation.getKey(uid + ""), rotation).postStatus();
    }

}
