package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * Stand-in for the Agora RTC engine, whose native media engine cannot load here: joining reports
 * success to the handler and leaving reports the time spent in the channel; no audio or picture
 * is sent or received.
 */
public class RtcEngine {
    private static RtcEngine sInstance;
    private final IRtcEngineEventHandler mHandler;
    private String mChannel;
    private long mJoinTime;

    private RtcEngine(IRtcEngineEventHandler handler) {
        mHandler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (sInstance == null) {
            sInstance = new RtcEngine(handler);
        }
        return sInstance;
    }

    public static synchronized void destroy() {
        sInstance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        mChannel = channelName;
        mJoinTime = System.currentTimeMillis();
        // The handler hears of the join on the calling thread before this method returns, with an
        // elapsed time of 0; the Agora engine joins asynchronously and reports success later from
        // its own callback thread.
        mHandler.onJoinChannelSuccess(channelName, uid, 0);
        return 0;
    }

    public int leaveChannel() {
        if (mChannel != null) {
            IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) ((System.currentTimeMillis() - mJoinTime) / 1000);
            mChannel = null;
            // This is also called synchronously, whereas Agora reports onLeaveChannel only after
            // leaving finishes in the background.
            mHandler.onLeaveChannel(stats);
        }
        return 0;
    }

    public int renewToken(String token) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int enableDualStreamMode(boolean enabled) {
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        return 0;
    }

    public int enableWebSdkInteroperability(boolean enabled) {
        return 0;
    }

    public int muteRemoteVideoStream(int uid, boolean muted) {
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }
}
