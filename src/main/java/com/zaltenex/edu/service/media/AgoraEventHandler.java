/*
 * Receives RTC engine callbacks and turns them into log lines, metrics posted through
 * MetricsEvent, and a few calls on a MediaListener. Video start and stop, first frames and network
 * quality are packed into Messages and handed to mHandler, which calls the listener on the thread
 * whose Looper the handler was built on. Token callbacks and video size changes call the listener
 * directly, on whichever thread invokes the callback. A lost connection is also posted to EventBus
 * as a media-fail event. destroy drops both the handler and the listener.
 */
package com.zaltenex.edu.service.media;

import android.os.Handler;
import android.os.Message;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.DevSettingInfo;
import com.zaltenex.edu.service.growth.event.OnMediaFailEvent;
import com.zaltenex.metrics.MetricsEvent;
import com.zaltenex.metrics.event.MediaEvent;

import de.greenrobot.event.EventBus;

import io.agora.rtc.IRtcEngineEventHandler;

public class AgoraEventHandler extends IRtcEngineEventHandler {
    private static final String TAG = "LC:AgoraEventHandler";

    /**
     * Message codes for mHandler. Each case in handleMessage reads a uid or an elapsed time from
     * arg1.
     */
    private static final int REMOVE_VIDEO_STOP = 1;
    private static final int REMOVE_VIDEO_START = 2;
    private static final int FIRST_REMOTE_VIDEO_FRAME = 3;
    private static final int FIRST_LOCAL_VIDEO_FRAME = 4;
    private static final int NETWORK_QUALITY = 5;

    private MediaListener mediaListener;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * listener calls queued through it run on that thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Each case checks mediaListener again because destroy may have cleared it after the
            // message was queued.
            switch (msg.what) {
                case REMOVE_VIDEO_STOP:
                    if (null != mediaListener) {
                        mediaListener.onVideoStreamStop(msg.arg1, false);
                    }

                    break;
                case REMOVE_VIDEO_START:
                    if (null != mediaListener) {
                        mediaListener.onVideoStreamStart(msg.arg1);
                    }
                    break;
                case FIRST_REMOTE_VIDEO_FRAME:
                    if (null != mediaListener)
                        mediaListener.onRemoteVideoPlay(msg.arg1);
                    break;
                case FIRST_LOCAL_VIDEO_FRAME:
                    if (null != mediaListener)
                        mediaListener.onFirstLocalVideoFrameSent(msg.arg1);
                    break;
                case NETWORK_QUALITY:
                    if (null != mediaListener)
                        mediaListener.onNetworkQuality(msg.arg1, msg.arg2, (Integer) msg.obj);
                    break;
            }
        }
    };

    public AgoraEventHandler(MediaListener listener) {
        mediaListener = listener;
    }

    @Override
    public void onError(int err) {
        CLog.e(TAG, "onError: " + err);
    }

    @Override
    public void onWarning(int warn) {
        CLog.w(TAG, "onWarning: " + warn);
    }

    /**
     * joinchannel 触发
     */
    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        CLog.i(TAG, "onJoinChannelSuccess: " + channel + ":uid =" + uid + ":elapsed =" + elapsed);
    }

    /**
     * leavechannel触发
     */
    @Override
    public void onLeaveChannel(RtcStats stats) {
        CLog.i(TAG, "onLeaveChannel: " + stats.totalDuration);
    }

    @Override
    public void onApiCallExecuted(int err, String api, String result) {
        // Only positive error codes are logged; zero and negative values are skipped.
        if (err > 0) {
            CLog.i(TAG, "onApiCallExecuted: " + err + "," + api + "," + result);
        }
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        // The expiry warning asks the listener to refresh with false, while onRequestToken below
        // passes true; each posts its own trace key with value 0.
        CLog.i(TAG, "onTokenPrivilegeWillExpire");

        if (null != mediaListener) {
            mediaListener.onLiveTokenRefresh(false);
        }
        MetricsEvent.create()
                .addData(MediaEvent.Trace.token_will_expire.getKey(), 0)
                .postTrace();
    }

    @Override
    public void onRequestToken() {
        CLog.i(TAG, "onRequestToken  ");
        if (null != mediaListener) {
            mediaListener.onLiveTokenRefresh(true);
        }
        MetricsEvent.create()
                .addData(MediaEvent.Trace.token_expire.getKey(), 0)
                .postTrace();

    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        // Packs uid, tx and rx quality into one message so the listener gets all three together on
        // the handler thread.
        Message msg = new Message();
        msg.what = NETWORK_QUALITY;
        msg.arg1 = uid;
        msg.arg2 = txQuality;
        msg.obj = rxQuality;
        mHandler.sendMessage(msg);
   }

    @Override
    public void onRtcStats(RtcStats stats) {
        // Posts link, video and audio rates and byte totals, each for receive (down) and send
        // (up), as one statistics event.
        MetricsEvent.create()
                //链路down/up
                .addData(MediaEvent.Statistics.flow.link.down.rate.getKey(), stats.rxKBitRate)
                .addData(MediaEvent.Statistics.flow.link.down.size.getKey(), stats.rxBytes)
                .addData(MediaEvent.Statistics.flow.link.up.rate.getKey(), stats.txKBitRate)
                .addData(MediaEvent.Statistics.flow.link.up.size.getKey(), stats.txBytes)
                //视频流down/up
                .addData(MediaEvent.Statistics.flow.video.down.rate.getKey(), stats.rxVideoKBitRate)
                .addData(MediaEvent.Statistics.flow.video.down.size.getKey(), stats.rxVideoBytes)
                .addData(MediaEvent.Statistics.flow.video.up.rate.getKey(), stats.txVideoKBitRate)
                .addData(MediaEvent.Statistics.flow.video.up.size.getKey(), stats.txVideoBytes)
                //音频流down/up
                .addData(MediaEvent.Statistics.flow.audio.down.rate.getKey(), stats.rxAudioKBitRate)
                .addData(MediaEvent.Statistics.flow.audio.down.size.getKey(), stats.rxAudioBytes)
                .addData(MediaEvent.Statistics.flow.audio.up.rate.getKey(), stats.txAudioKBitRate)
                .addData(MediaEvent.Statistics.flow.audio.up.size.getKey(), stats.txAudioBytes)
                .postStatistics();

    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        // The renderer frame rate is stored in DevSettingInfo and also posted as a metric below.
        DevSettingInfo.getInstance().setDisplayFps(stats.rendererOutputFrameRate);
         MetricsEvent.create()
                .addData(MediaEvent.Statistics.remote_video.delay.getKey(), stats.delay)
                .addData(MediaEvent.Statistics.remote_video.bitrate.getKey(), stats.receivedBitrate)
                .addData(MediaEvent.Statistics.remote_video.lossrate.getKey(), stats.packetLossRate)
                .addData(MediaEvent.Statistics.remote_video.frozen.duration.getKey(), stats.totalFrozenTime)
                .addData(MediaEvent.Statistics.remote_video.frozen.rate.getKey(), stats.frozenRate)
                .addData(MediaEvent.Statistics.remote_video.fps.decoder.getKey(), stats.decoderOutputFrameRate)
                .addData(MediaEvent.Statistics.remote_video.fps.renderer.getKey(), stats.rendererOutputFrameRate)
                .postStatistics();
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        // Total delay is computed here as jitter-buffer delay plus network-transport delay: 40 and
        // 60 give 100.
        MetricsEvent.create()
                .addData(MediaEvent.Statistics.remote_audio.bitrate.getKey(), stats.receivedBitrate)
                .addData(MediaEvent.Statistics.remote_audio.frame_loss_rate.getKey(), stats.audioLossRate)
                .addData(MediaEvent.Statistics.remote_audio.quality.getKey(), stats.quality)
                .addData(MediaEvent.Statistics.remote_audio.sample_rate.getKey(), stats.receivedSampleRate)
                .addData(MediaEvent.Statistics.remote_audio.froze.duration.getKey(),stats.totalFrozenTime)
                .addData(MediaEvent.Statistics.remote_audio.froze.rate.getKey(),stats.frozenRate)
                .addData(MediaEvent.Statistics.remote_audio.delay.jitter_buffer.getKey(),stats.jitterBufferDelay)
                .addData(MediaEvent.Statistics.remote_audio.delay.net_transport.getKey(),stats.networkTransportDelay)
                .addData(MediaEvent.Statistics.remote_audio.delay.total_delay.getKey(),stats.jitterBufferDelay+stats.networkTransportDelay)
                .postStatistics();

    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        // Only the total volume is recorded; the per-speaker entries are not read.
        MetricsEvent.create()
                .addData(MediaEvent.Statistics.volume_avg.getKey(), totalVolume)
                .postStatistics();
    }


    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        // indication 2 is reported as -1
        int qualityAdaptInd = stats.qualityAdaptIndication == 2 ? -1 : stats.qualityAdaptIndication;

        // is_hard_decode is true only when codecType equals 2; any other codec value reports
        // false.
        MetricsEvent.create()
                .addData(MediaEvent.Statistics.local_video.quality_adapt.getKey(), qualityAdaptInd)
                .addData(MediaEvent.Statistics.local_video.is_hard_decode.getKey(), stats.codecType == 2)
                .addData(MediaEvent.Statistics.local_video.bitrate.actually.getKey(), stats.sentBitrate)
                .addData(MediaEvent.Statistics.local_video.bitrate.config.getKey(), stats.targetBitrate)
                .addData(MediaEvent.Statistics.local_video.bitrate.encoder.getKey(), stats.encodedBitrate)
                .addData(MediaEvent.Statistics.local_video.framerate.actually.getKey(), stats.sentFrameRate)
                .addData(MediaEvent.Statistics.local_video.framerate.config.getKey(), stats.targetFrameRate)
                .addData(MediaEvent.Statistics.local_video.framerate.encoder.getKey(), stats.encoderOutputFrameRate)
                .postStatistics();
    }

    @Override
    public void onLocalAudioStats(LocalAudioStats stats) {

        MetricsEvent.create()
                .addData(MediaEvent.Statistics.local_audio.sample_rate.getKey(), stats.sentSampleRate)
                .addData(MediaEvent.Statistics.local_audio.bitrate.actually.getKey(), stats.sentBitrate)
                .postStatistics();
    }

    @Override
    public void onConnectionLost() {
        CLog.i(TAG, "onConnectionLost");
        // Besides the trace metric, the fail event carries code 6 and a user-facing message for
        // EventBus subscribers.
        EventBus.getDefault().post(new OnMediaFailEvent(6, "连接音视频SDK失败,请重新进入!"));
        MetricsEvent.create()
                .addData(MediaEvent.Trace.connect_lost.getKey(), 0)
                .postTrace();
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        // Both state and reason arrive, but only state is logged and posted as link status.
        CLog.i(TAG, "onConnectionStateChanged: " + state);
        MetricsEvent.create()
                .addData(MediaEvent.Status.link_status.getKey(), state)
                .postStatus();
    }

    /**
     * 本地视频的 SDK 渲染首帧事件.
     */
    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        CLog.i(TAG, "onFirstLocalVideoFrame " + elapsed);
        // Width and height are dropped; elapsed travels in arg1 to onFirstLocalVideoFrameSent.
        Message msg = new Message();
        msg.what = FIRST_LOCAL_VIDEO_FRAME;
        msg.arg1 = elapsed;
        mHandler.sendMessage(msg);

    }

    /**
     * 远端视频的 SDK 接收首帧事件.
     *
     * @param uid
     * @param width   视频尺寸
     * @param height  视频尺寸
     * @param elapsed
     */
    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        CLog.i(TAG, "onFirstRemoteVideoFrame: " + uid + "," + width + "," + height + "," + elapsed);
        // Only the uid goes to the listener; elapsed goes to a metric whose key is suffixed with
        // the uid, so each remote user gets its own entry.
        Message msg = new Message();
        msg.what = FIRST_REMOTE_VIDEO_FRAME;
        msg.arg1 = uid;
        mHandler.sendMessage(msg);
        MetricsEvent.create()
                .addData(MediaEvent.Status.remote_video.first_frame_elapsed.getKey(""+uid), elapsed)
                .postStatus();
    }

    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
        // Keyed per uid like the video first-frame metric, but nothing is forwarded to the
        // listener.
        MetricsEvent.create()
                .addData(MediaEvent.Status.remote_audio.first_frame_elapsed.getKey(""+uid), elapsed)
                .postStatus();
    }

    /**
     * 用户离线回调
     *
     * @param uid
     * @param reason 离线原因
     */
    @Override
    public void onUserOffline(final int uid, int reason) {
        CLog.i(TAG, "onUserOffline " + uid + "," + reason);
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        CLog.i(TAG, "onRemoteVideoStateChanged : " + uid + "," + state + "," + reason + "," + elapsed);

//        Remote video state:

//        Stopped
//        Starting
//        Decoding
//        Frozen
//        Failed

        if (state == 0 && (reason == 5 || reason == 7)) {
            CLog.i(TAG, "remoteVideo stop :" + uid);
            // Reached only for state 0 with reason 5 or 7; state 0 with any other reason sends no
            // stop message and no is_stopped flag, though the state metrics at the end still post.
            Message msg = new Message();
            msg.what = REMOVE_VIDEO_STOP;
            msg.arg1 = uid;
            mHandler.sendMessage(msg);

            MetricsEvent.create()
                    .addData(MediaEvent.Status.remote_video.is_stopped.getKey(""+uid),true)
                    .postStatus();
        } else if (state == 1 || (state == 2 && reason == 6)) {
            // The start branch takes state 1 with any reason, or state 2 only with reason 6; state
            // 2 with reason 2, for example, reaches only the state metrics at the end.
            CLog.i(TAG, "remoteVideo start :" + uid);

            Message msg = new Message();
            msg.what = REMOVE_VIDEO_START;
            msg.arg1 = uid;
            mHandler.sendMessage(msg);

            MetricsEvent.create()
                    .addData(MediaEvent.Status.remote_video.is_stopped.getKey(""+uid),false)
                    .postStatus();

            MetricsEvent.create()
                    .addData(MediaEvent.Status.remote_video.uid.getKey(""+uid),uid)
                    .postStatus();

        }

        // Posted on every call whichever branch ran, with each key suffixed by the uid.
        MetricsEvent.create()
                .addData(MediaEvent.Status.remote_video.state.cur_state.getKey(""+uid), state)
                .addData(MediaEvent.Status.remote_video.state.change_reason.getKey(""+uid), reason)
                .addData(MediaEvent.Status.remote_video.state.elapsed.getKey(""+uid), elapsed)
                .postStatus();

    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        // Same state and reason tests as onRemoteVideoStateChanged, but only metrics are posted;
        // no listener call is made for audio.
        if (state == 0 && (reason == 5 || reason == 7)) {
             MetricsEvent.create()
                    .addData(MediaEvent.Status.remote_audio.is_stopped.getKey(""+uid), true)
                    .postStatus();
        } else if (state == 1 || (state == 2 && reason == 6)) {
            MetricsEvent.create()
                    .addData(MediaEvent.Status.remote_audio.is_stopped.getKey(""+uid), false)
                    .postStatus();

            MetricsEvent.create()
                    .addData(MediaEvent.Status.remote_audio.uid.getKey(""+uid), uid)
                    .postStatus();

        }

        MetricsEvent.create()
                .addData(MediaEvent.Status.remote_audio.state.cur_state.getKey(""+uid), state)
                .addData(MediaEvent.Status.remote_audio.state.change_reason.getKey(""+uid), reason)
                .addData(MediaEvent.Status.remote_audio.state.elapsed.getKey(""+uid), elapsed)
                .postStatus();

    }

    @Override
    public void onLocalVideoStateChanged(int localVideoState, int error) {
        // The error argument is posted under the change-reason key.
        MetricsEvent.create()
                .addData(MediaEvent.Status.local_video.state.getKey(), localVideoState)
                .addData(MediaEvent.Status.local_video.change_reason.getKey(), error)
                .postStatus();

    }

    @Override
    public void onLocalAudioStateChanged(int state, int error) {
        MetricsEvent.create()
                .addData(MediaEvent.Status.local_audio.state.getKey(), state)
                .addData(MediaEvent.Status.local_audio.change_reason.getKey(), error)
                .postStatus();

    }

    @Override
    public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
        CLog.i(TAG, "onVideoSizeChanged :" + width + "," + height);
        // The uid is widened to long for the listener. Any exception the listener throws is caught
        // and logged with the uid, so it does not reach the caller of this callback.
        if (null != mediaListener) {
            try {
                mediaListener.onVideoSizeChanged((long) uid, width, height, rotation);
            } catch (Exception e) {
                CLog.i(TAG, "onVideoSizeChanged error: " + uid);
            }
        }

    }

    public void destroy() {
        // Messages already queued still reach handleMessage through their own handler reference,
        // where the null-listener checks make them do nothing.
        mHandler = null;
        mediaListener = null;
    }
}
