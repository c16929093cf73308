/*
 * Receives callbacks from the Bigo AV engine, logs them, turns them into metrics events and
 * forwards token and remote-video changes to the MediaListener. On token callbacks it asks the
 * listener for a refresh: true when the engine requests a new token, and false when the current
 * one will soon expire. When a remote user mutes or unmutes video, it calls the listener's stop or
 * start method. On start it also resets that user's first-frame flag through the BigoLiveSDK that
 * created this handler. Listener calls are skipped once destroy has cleared the listener.
 */
package com.zaltenex.edu.service.media;

import com.zaltenex.edu.CLog;
import com.zaltenex.metrics.MetricsEvent;
import com.zaltenex.metrics.event.MediaEvent;
import com.ralbevan.mobile.mediasdk.LocalAudioStats;
import com.ralbevan.mobile.videosdk.LocalVideoStats;

import sg.bigo.opensdk.api.IAVEngineCallback;

public class BigoEventHandler extends IAVEngineCallback {
    /**
     * Back-reference used only to clear the first-frame flag when a remote user's video restarts.
     */
    private BigoLiveSDK mBigoLiveSDK;
    private MediaListener mediaListener;
    private static final String TAG = "LC:BigoEventHandler";

    public BigoEventHandler(MediaListener mediaListener, BigoLiveSDK mBigoLiveSDK) {
        this.mediaListener = mediaListener;
        this.mBigoLiveSDK = mBigoLiveSDK;
    }
    @Override
    public void onError(int err) {
        CLog.e(TAG, "onError: " + err);
    }


    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        CLog.i(TAG, "onTokenPrivilegeWillExpire");
        // false marks an early warning that the token is about to expire; BigoLiveSDK.updateToken
        // is the wrapper method that passes a renewed token to the engine.
        if (mediaListener != null) {
            mediaListener.onLiveTokenRefresh(false);
        }
        MetricsEvent.create()
                .addData(MediaEvent.Trace.token_will_expire.getKey(), 0)
                .postTrace();

    }

    @Override
    public void onRequestToken() {
        CLog.i(TAG, "onRequestToken  ");
        // true marks the case where the engine needs a new token now, as opposed to the early
        // warning above.
        if (mediaListener != null) {
            mediaListener.onLiveTokenRefresh(true);
        }
        MetricsEvent.create()
                .addData(MediaEvent.Trace.token_expire.getKey(), 0)
                .postTrace();

    }

    @Override
    public void onNetworkTypeChanged(int i) {
        CLog.i(TAG, "onNetworkTypeChanged  type : " + i);
    }

    @Override
    public void onAudioVolumeIndication(long[] l, int[] uids, int[] količestvoFrame, String[] volume, int sendVolume) {
        // Only the local send volume is recorded; the per-user arrays are ignored.
        MetricsEvent.create()
                .addData(MediaEvent.Statistics.volume_avg.getKey(), sendVolume)
                .postStatistics();
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats localVideoStats) {
        MetricsEvent.create()
                .addData(MediaEvent.Statistics.local_video.bitrate.actually.getKey(), localVideoStats.getSentBitrate())
                .addData(MediaEvent.Statistics.local_video.bitrate.encoder.getKey(), localVideoStats.getEncodedBitrate())
                .addData(MediaEvent.Statistics.local_video.framerate.actually.getKey(), localVideoStats.getSentFrameRate())
                .addData(MediaEvent.Statistics.local_video.framerate.encoder.getKey(), localVideoStats.getSentFrameRate())
                .postStatistics();
    }

    @Override
    public void onLocalAudioStats(LocalAudioStats localAudioStats) {
        MetricsEvent.create()
                .addData(MediaEvent.Statistics.local_audio.sample_rate.getKey(), localAudioStats.getSentSampleRate())
                .addData(MediaEvent.Statistics.local_audio.bitrate.actually.getKey(), localAudioStats.getSentBitrate())
                .postStatistics();
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        CLog.i(TAG, "onConnectionStateChanged: " + state);
        // Only the state is logged and posted; reason is dropped.
        MetricsEvent.create()
                .addData(MediaEvent.Status.link_status.getKey(), state)
                .postStatus();
    }

    /**
     * 远端音频首帧回调
     *
     * @param userId
     * @param firstFrameElapsedTime
     */
    @Override
    public void onFirstRemoteAudioFrame(long userId, int firstFrameElapsedTime) {
        // Metric keys are built per user from the decimal userId, so each remote user gets its own
        // first-frame entry.
        MetricsEvent.create()
                .addData(MediaEvent.Status.remote_audio.first_frame_elapsed.getKey("" + userId), firstFrameElapsedTime)
                .postStatus();
    }


    @Override
    public void onFirstRemoteVideoFrame(long userId, int width, int height, int elapsed) {
        CLog.i(TAG, "onRemoteVideoPlay: " + userId);
        if (mediaListener != null) {
            // The first-frame metric is posted only while a listener is set and only if
            // onRemoteVideoPlay returns normally. Any exception is caught and logged so it does
            // not propagate back into the engine callback.
            try {
                mediaListener.onRemoteVideoPlay(userId);
                MetricsEvent.create()
                        .addData(MediaEvent.Status.remote_video.first_frame_elapsed.getKey("" + userId), elapsed)
                        .postStatus();
            } catch (Exception e) {
                CLog.i(TAG, "onRemoteVideoPlay error: " + userId);
            }

        }
    }

    /**
     * 音频停止事件
     *
     * @param userId
     * @param muteAudio
     */
    @Override
    public void onUserMuteAudio(long userId, boolean muteAudio) {
        CLog.i(TAG, "onRemoteAudioStopped: " + userId + ":::" + muteAudio);
        MetricsEvent.create()
                .addData(MediaEvent.Status.remote_audio.is_stopped.getKey("" + userId), muteAudio)
                .postStatus();
        // The uid metric is posted only when audio resumes, recording the user whose audio came
        // back.
        if (!muteAudio) {
            MetricsEvent.create()
                    .addData(MediaEvent.Status.remote_audio.uid.getKey("" + userId), userId)
                    .postStatus();
        }
    }

    /**
     * 视频停止事件
     *
     * @param userId
     * @param muteVideo
     */
    @Override
    public void onUserMuteVideo(long userId, boolean muteVideo) {
        CLog.i(TAG, "onRemoteVideoStopped: " + userId + ":::" + muteVideo);
        if (mediaListener != null) {

            try {
                // muteVideo true reports a stop with false as the second argument. false reports a
                // start, records the uid and clears that user's first-frame flag in the engine.
                if (muteVideo) {
                    mediaListener.onVideoStreamStop(userId, false);
                } else {
                    mediaListener.onVideoStreamStart(userId);
                    MetricsEvent.create()
                            .addData(MediaEvent.Status.remote_video.uid.getKey("" + userId), userId)
                            .postStatus();
                    // Skipped when the handler was built without a wrapper.
                    if (mBigoLiveSDK != null) {
                        mBigoLiveSDK.clearFirstVideoFrameFlag(userId);
                    }
                }
                // The stopped metric follows both branches, but nothing is posted when the
                // listener is null or a listener call throws.
                MetricsEvent.create()
                        .addData(MediaEvent.Status.remote_video.is_stopped.getKey("" + userId), muteVideo)
                        .postStatus();
            } catch (Exception e) {
                CLog.i(TAG, "onRemoteVideoStopped error: " + userId + ":::" + muteVideo);

            }

        }
    }


    /**
     * Clears only the listener; later callbacks still log and post metrics but skip every listener
     * call.
     */
    public void destroy() {
        mediaListener = null;
    }
}
