/*
 * Receives TRTC SDK callbacks and turns them into three kinds of output: calls on the
 * `MediaListener` given at construction, `OnMediaFailEvent` posts on the default `EventBus`, and
 * `MetricsEvent` trace, status and statistics records. String user ids from the SDK are converted
 * to long uids with `NumberUtils.toLong` before they reach the listener, while metrics keys are
 * built from the raw string id. The `TRTCSDK` reference is used only to stop a remote view when a
 * user's video becomes unavailable. `destroy` clears both references, and every listener and SDK
 * call is null-guarded, so later callbacks still post metrics and events but reach neither object.
 */
package com.zaltenex.edu.service.media;

import android.os.Bundle;
import android.text.TextUtils;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.service.growth.event.OnMediaFailEvent;
import com.zaltenex.ghost.utils.NumberUtils;
import com.zaltenex.metrics.DevSettingInfo;
import com.zaltenex.metrics.MetricsEvent;
import com.zaltenex.metrics.event.MediaEvent;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/*
 * 本类是 TRTC SDK 回调
 */
public class TRTCEventHandler extends TRTCCloudListener {
    private static final String TAG = "LC:TRTCEventHandler";
    /**
     * Receives the translated callbacks. `destroy` sets it to null, so each use checks for null
     * first.
     */
    private MediaListener mediaListener;
    /**
     * Used only in `onUserVideoAvailable` to stop a remote view. `destroy` also sets it to null.
     */
    private TRTCSDK mTRTCSDK;
/*
  构造函数
 */
    public TRTCEventHandler(MediaListener mediaListener,TRTCSDK trtcsdk) {
        this.mediaListener = mediaListener;
        this.mTRTCSDK = trtcsdk;
    }

/*
 * SDK 不可恢复的错误，一定要监听，并分情况给用户适当的界面提示
 */
    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        CLog.d(TAG, "sdk callback onError "+errCode+","+errMsg);
        // Every SDK error becomes failure type 7, with the message and then the code in brackets
        // appended. No listener call is made, and no error code is singled out here.
        EventBus.getDefault().post(new OnMediaFailEvent(7,"trtc error "+errMsg+"["+errCode+"]"));
    }
/*
 * 当 result > 0 时，进房成功，为已用时间[进房耗时]
 */
    @Override
    public void onEnterRoom(long result) {
        CLog.i(TAG, "onEnterRoom: "+result);
        // Only these two negative results are treated as token failures. Positive elapsed times
        // and any other negative value are just logged. On a token failure the listener is asked
        // to refresh with `false`, and a `token_will_expire` trace is posted.
        if (result == -3320 || result == -100018) { // token用户校验失败
            CLog.i(TAG, "onTokenPrivilegeWillExpire: " + result);
            if (mediaListener != null) mediaListener.onLiveTokenRefresh(false);
            MetricsEvent.create().addData(MediaEvent.Trace.token_will_expire.getKey(), 0).postTrace();
        }
    }
/*
 * 退房或解散房间
 */
    @Override
    public void onExitRoom(int reason) {
        // The reason is only logged; no listener or metrics call follows an exit.
        CLog.i(TAG, "onExitRoom: "+reason);
    }

    /**
     * 上报网络连接质量。网络连接质量包括上行和下行。
     * @param localQuality 本地网络质量
     * @param remoteQuality 远端网络质量列表，取其中 userId 为空的一项上报
     */
    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
        // Only the first entry with an empty `userId` is forwarded, with 0 as the first argument,
        // and the loop returns on that match. Per-user entries are never reported, and if no entry
        // has an empty `userId`, nothing is sent.
        if (null != mediaListener) {
            for (TRTCCloudDef.TRTCQuality quality : remoteQuality) {
                if (TextUtils.isEmpty(quality.userId)) {
                    mediaListener.onNetworkQuality(0, localQuality.quality, quality.quality);
                    return;
                }
            }
        }
    }
    /*
 * sdk的连接数据进行统计，包括本地的统计和每条远端连接的统计
 */
    @Override
    public void onStatistics(TRTCStatistics trtcStatistics) {
        // All rates start at zero, so an empty `localArray` or `remoteArray` reports zero for that
        // direction.
        int txAudioKBitRate = 0;
        int txVideoKBitRate = 0;
        int txTotalKBitRate = 0;
        int rxAudioKBitRate = 0;
        int rxVideoKBitRate = 0;
        int rxTotalKBitRate = 0;
        int fps = 0;
   /*
    * 上行统计
    */
        TRTCStatistics.TRTCLocalStatistics localStatistics = null;
        // Bitrates are summed across all local streams, but `localStatistics` keeps only the last
        // entry. That entry feeds the per-stream local metrics below.
        for (TRTCStatistics.TRTCLocalStatistics item : trtcStatistics.localArray) {
            txAudioKBitRate += item.audioBitrate;
            txVideoKBitRate += item.videoBitrate;
            localStatistics = item;
        }
        // For example, audio 48 plus video 800 gives an upstream total of 848.
        txTotalKBitRate = txAudioKBitRate + txVideoKBitRate;

   /*
   * 下行视频统计[如果是多用户场景有多路视频流，默认只统计最后一路]
   */
        TRTCStatistics.TRTCRemoteStatistics remoteStatistics = null;
        // Remote bitrates are summed over all users, but `fps` and `remoteStatistics` are
        // overwritten on each pass and end up holding only the last remote entry. With no remote
        // users, `fps` stays 0.
        for (TRTCStatistics.TRTCRemoteStatistics item : trtcStatistics.remoteArray) {
            rxVideoKBitRate += item.videoBitrate;
            rxAudioKBitRate += item.audioBitrate;
            fps = item.frameRate;
            remoteStatistics = item;
        }
        rxTotalKBitRate = rxVideoKBitRate + rxAudioKBitRate;

        // The displayed fps comes from the last remote stream, not from the local encoder.
        DevSettingInfo.getInstance().setDisplayFps(fps);
        // Link-level records combine the summed rates with the SDK's `receiveBytes` and
        // `sendBytes` for both directions.
        MetricsEvent.create().addData(MediaEvent.Statistics.flow.link.down.rate.getKey(), rxTotalKBitRate)
            .addData(MediaEvent.Statistics.flow.link.down.size.getKey(), trtcStatistics.receiveBytes)
            .addData(MediaEvent.Statistics.flow.link.up.rate.getKey(), txTotalKBitRate)
            .addData(MediaEvent.Statistics.flow.link.up.size.getKey(), trtcStatistics.sendBytes)
            .addData(MediaEvent.Statistics.flow.video.down.rate.getKey(), rxVideoKBitRate)
            .addData(MediaEvent.Statistics.flow.video.up.rate.getKey(), txVideoKBitRate)
            .addData(MediaEvent.Statistics.flow.audio.down.rate.getKey(), rxAudioKBitRate)
            .addData(MediaEvent.Statistics.flow.audio.up.rate.getKey(), txAudioKBitRate)
            .postStatistics();

        // 收集远端视频状态
        if (remoteStatistics != null) {
            // Skipped when `remoteArray` is empty. The decoder and renderer fps keys are both
            // filled from the same `frameRate` field.
            MetricsEvent.create().addData(MediaEvent.Statistics.remote_video.delay.getKey(), remoteStatistics.jitterBufferDelay)
                .addData(MediaEvent.Statistics.remote_video.bitrate.getKey(), remoteStatistics.videoBitrate)
                .addData(MediaEvent.Statistics.remote_video.lossrate.getKey(), remoteStatistics.videoPacketLoss)
                .addData(MediaEvent.Statistics.remote_video.frozen.duration.getKey(), remoteStatistics.videoTotalBlockTime)
                .addData(MediaEvent.Statistics.remote_video.frozen.rate.getKey(), remoteStatistics.videoBlockRate)
                .addData(MediaEvent.Statistics.remote_video.fps.decoder.getKey(), remoteStatistics.frameRate)
                .addData(MediaEvent.Statistics.remote_video.fps.renderer.getKey(), remoteStatistics.frameRate)
                .postStatistics();

            // The three audio delay keys all carry `jitterBufferDelay`, the only delay field read
            // from the remote entry.
            MetricsEvent.create().addData(MediaEvent.Statistics.remote_audio.bitrate.getKey(), remoteStatistics.audioBitrate)
                .addData(MediaEvent.Statistics.remote_audio.frame_loss_rate.getKey(), remoteStatistics.audioPacketLoss)
                .addData(MediaEvent.Statistics.remote_audio.sample_rate.getKey(), remoteStatistics.audioSampleRate)
                .addData(MediaEvent.Statistics.remote_audio.froze.duration.getKey(), remoteStatistics.audioTotalBlockTime)
                .addData(MediaEvent.Statistics.remote_audio.froze.rate.getKey(), remoteStatistics.audioBlockRate)
                .addData(MediaEvent.Statistics.remote_audio.delay.jitter_buffer.getKey(), remoteStatistics.jitterBufferDelay)
                .addData(MediaEvent.Statistics.remote_audio.delay.net_transport.getKey(), remoteStatistics.jitterBufferDelay)
                .addData(MediaEvent.Statistics.remote_audio.delay.total_delay.getKey(), remoteStatistics.jitterBufferDelay)
                .postStatistics();
        }

        // 直播 本地音视频状态仅编码的可采集数据
        if (localStatistics != null) {
            // The actual, config and encoder bitrate keys all receive the same `videoBitrate`, and
            // the three frame-rate keys the same `frameRate`, all from the last local entry.
            MetricsEvent.create().addData(MediaEvent.Statistics.local_video.bitrate.actually.getKey(), localStatistics.videoBitrate)
                .addData(MediaEvent.Statistics.local_video.bitrate.config.getKey(), localStatistics.videoBitrate)
                .addData(MediaEvent.Statistics.local_video.bitrate.encoder.getKey(), localStatistics.videoBitrate)
                .addData(MediaEvent.Statistics.local_video.framerate.actually.getKey(), localStatistics.frameRate)
                .addData(MediaEvent.Statistics.local_video.framerate.config.getKey(), localStatistics.frameRate)
                .addData(MediaEvent.Statistics.local_video.framerate.encoder.getKey(), localStatistics.frameRate)
                .postStatistics();
            // Only sample rate and actual bitrate are recorded for local audio.
            MetricsEvent.create().addData(MediaEvent.Statistics.local_audio.sample_rate.getKey(), localStatistics.audioSampleRate)
                .addData(MediaEvent.Statistics.local_audio.bitrate.actually.getKey(), localStatistics.audioBitrate).postStatistics();
        }
    }

    /*
 * 上报总音量
 */
    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
        // Only the total volume is recorded; the per-user volume list is ignored.
        MetricsEvent.create().addData(MediaEvent.Statistics.volume_avg.getKey(), totalVolume).postStatistics();
    }

    @Override
    public void onConnectionLost() {
        CLog.i(TAG, "onConnectionLost");
        // Uses failure type 5, distinct from the 7 posted by `onError`, and also records a
        // `connect_lost` trace.
        EventBus.getDefault().post(new OnMediaFailEvent(5, "网络异常，请尝试切换网络.."));
        MetricsEvent.create().addData(MediaEvent.Trace.connect_lost.getKey(), 0).postTrace();
    }

    @Override
    public void onSendFirstLocalVideoFrame(int streamType) {
        if (mediaListener != null) {
            // The stream type is dropped, and 0 is passed to the listener in its place.
            mediaListener.onFirstLocalVideoFrameSent(0);
        }
    }

    /**
     * 首帧回调，当播放该视频流的第一帧后会收到此回调
     */
    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        // Converted so the listener gets a numeric uid, while the metrics key below keeps the
        // original string id.
        long uid = NumberUtils.toLong(userId);
        if (mediaListener != null) {
            mediaListener.onRemoteVideoPlay(uid);
        }
        MetricsEvent.create().addData(MediaEvent.Status.remote_video.first_frame_elapsed.getKey(userId), 0).postStatus();
    }

    @Override
    public void onFirstAudioFrame(String userId) {
        // The first audio frame only feeds status metrics; no listener method is called for it.
        MetricsEvent.create().addData(MediaEvent.Status.remote_audio.first_frame_elapsed.getKey(userId), 0).postStatus();
    }

    /**
     * 用户是否启用画面
     */
    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        CLog.i(TAG, "onUserVideoAvailable : " + userId + "," + available);
        long uid = NumberUtils.toLong(userId);
        // On `true`, the listener hears of the stream start, and the status records mark the
        // stream as running and store the long uid.
        if (available) {
            if (mediaListener != null) {
                mediaListener.onVideoStreamStart(uid);
            }
            MetricsEvent.create().addData(MediaEvent.Status.remote_video.is_stopped.getKey(userId), false).postStatus();
            MetricsEvent.create().addData(MediaEvent.Status.remote_video.uid.getKey(userId), uid).postStatus();
        } else {
            if (mediaListener != null) {
                // The listener is notified before the remote view is stopped through the SDK,
                // which is addressed by the string id rather than the converted uid.
                mediaListener.onVideoStreamStop(uid, false);
            }
            // stop view
            if (mTRTCSDK != null) mTRTCSDK.stopRemoteView(userId);
            MetricsEvent.create().addData(MediaEvent.Status.remote_video.is_stopped.getKey(userId), true).postStatus();
        }
    }

    /*
   * 远端用户是否开启音频
     */
    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        // Remote audio availability is tracked only in status metrics. Unlike the video path, the
        // uid value recorded here is the raw string, not a converted long.
        if (available) {
            MetricsEvent.create().addData(MediaEvent.Status.remote_audio.is_stopped.getKey(userId), false).postStatus();
            MetricsEvent.create().addData(MediaEvent.Status.remote_audio.uid.getKey(userId), userId).postStatus();
        } else {
            MetricsEvent.create().addData(MediaEvent.Status.remote_audio.is_stopped.getKey(userId), true).postStatus();
        }
    }

    /**
     * 视频大小变化回调，onVideoSizeChanged
     *
     * @param newWidth  新的宽
     * @param newHeight 新的高
     */
    @Override
    public void onUserVideoSizeChanged(String uid, int streamType,int newWidth, int newHeight) {
        CLog.i(TAG, "onVideoSizeChanged :" + newWidth + "," + newHeight);
        // The stream type is ignored, and 0 is passed as the listener's last argument.
        long id = NumberUtils.toLong(uid);
        if (mediaListener != null) {
            // Any exception from the listener is caught and logged with the uid, so it does not
            // propagate back into the SDK callback thread.
            try {
                mediaListener.onVideoSizeChanged(id, newWidth, newHeight, 0);
            } catch (Exception e) {
                CLog.i(TAG, "onVideoSizeChanged error: " + id);
            }
        }
    }

    /**
     * Clears both references so this handler no longer calls the listener or the SDK. `EventBus`
     * and metrics posts continue if the SDK still delivers callbacks.
     */
    public void destroy() {
        mediaListener = null;
        mTRTCSDK = null;
    }
}
