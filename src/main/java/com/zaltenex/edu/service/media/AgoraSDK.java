/*
 * Wraps the Agora RtcEngine behind ILiveSDK as a lazily created singleton. init builds and
 * configures the engine once, joinRoom and leaveRoom move in and out of a channel, and the camera
 * and microphone methods switch local publishing on and off. The flags isVideoSteam and
 * isAudioSteam together decide the client role: broadcaster while either is on, and audience once
 * both are off. setClientRole skips engine calls when the role is unchanged. While the engine is
 * null the methods do nothing, except joinRoom, which returns -1; state changes are reported as
 * metrics status events. destroy tears everything down and clears the singleton so the next
 * getInstance starts fresh.
 */
package com.zaltenex.edu.service.media;

import android.content.Context;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.service.growth.event.OnMediaFailEvent;
import com.zaltenex.metrics.MetricsEvent;
import com.zaltenex.metrics.event.MediaEvent;

import de.greenrobot.event.EventBus;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;

public class AgoraSDK implements ILiveSDK {
    public static final int BEAUTY_EFFECT_DEFAULT_CONTRAST = 1;
    public static final float BEAUTY_EFFECT_DEFAULT_LIGHTNESS = 0.7F;
    public static final float BEAUTY_EFFECT_DEFAULT_REDNESS = 0.1F;
    public static final float BEAUTY_EFFECT_DEFAULT_SMOOTHNESS = 0.5F;
    private static final String TAG = "LC:AgoraSDK";
    private static AgoraSDK instance;
    /**
     * 视频美化效果
     */
    public static final BeautyOptions BEAUTY_OPTIONS = new BeautyOptions(
            BEAUTY_EFFECT_DEFAULT_CONTRAST,
            BEAUTY_EFFECT_DEFAULT_LIGHTNESS,
            BEAUTY_EFFECT_DEFAULT_SMOOTHNESS,
            BEAUTY_EFFECT_DEFAULT_REDNESS);
    private AgoraEventHandler mEventHandler;

    /**
     * Creates the instance on the first call. destroy sets instance back to null, so a later call
     * builds a new object whose role and stream flags are back at their initial values.
     */
    public static AgoraSDK getInstance() {
        if (instance == null) {
            instance = new AgoraSDK();
        }
        return instance;
    }

    private RtcEngine mRtcEngine;
    /**
     * Starting at 0, which matches neither Agora role constant, lets the first setClientRole call
     * in init reach the engine instead of being skipped.
     */
    private int curClientRole = 0;// 0: no role set yet
    /**
     * Track whether camera and microphone are being published; each one is checked when the other
     * is switched off to decide whether the role drops to audience.
     */
    private boolean isJoined, isVideoSteam, isAudioSteam;//默认进入时的值

    @Override
    public void init(Context context, String logPath, String appId, int channelProfile, MediaListener mediaListener, boolean enableLog) {
        // Runs only once per instance; a second init while an engine exists is ignored, including
        // the listener it passes.
        if (mRtcEngine == null) {
            try {
                mEventHandler = new AgoraEventHandler(mediaListener);
                // If create throws, a fail event with code 7 is posted and the method returns with
                // mRtcEngine still null, so the other methods stay no-ops and a later init can try
                // again.
                mRtcEngine = RtcEngine.create(context, appId, mEventHandler);
            } catch (Exception e) {
                CLog.e(TAG, "init agorasdk error :" + e.getMessage());
                EventBus.getDefault().post(new OnMediaFailEvent(7, "初始化Agora出错"));
                return;
            }
            File file = new File(logPath + "/agora");
            // The mkdirs result is not checked; setLogFile below points into this directory.
            if (!file.exists()) file.mkdirs();
            mRtcEngine.setChannelProfile(1);
            mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24, 0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE));
            mRtcEngine.enableVideo();
            mRtcEngine.setLogFile(file.getAbsolutePath() + "/agora-rtc.log");
            mRtcEngine.enableDualStreamMode(true);
            // Local audio starts disabled and the role starts as audience, so nothing is published
            // until startVideoPreView or stopLocalAudioStream(false) is called.
            mRtcEngine.enableLocalAudio(false);
            mRtcEngine.enableWebSdkInteroperability(true);//开启与web相互兼容模式
            setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE);
            MetricsEvent.create()
                    .addData(MediaEvent.Status.is_setuped.getKey(), true)
                    .postStatus();
        }
    }

    private void setClientRole(int clientRole) {
        if (mRtcEngine != null) {
            // Skipping an unchanged role avoids a repeated engine call, for example when the mic
            // opens while the camera is already broadcasting.
            if (this.curClientRole != clientRole) {
                this.curClientRole = clientRole;
                mRtcEngine.setClientRole(clientRole);
            }
        }
    }

    /**
     * 加入房间
     *
     * @param token
     * @param channelName
     * @param uid
     * @return joinChannel 的返回值
     */
    @Override
    public int joinRoom(String token, String channelName, long uid) {
        CLog.i(TAG, "uid:" + uid + "channelName:" + channelName);
        if (mRtcEngine == null) {
            return -1;
        }
        // uid is narrowed to int, so only its low 32 bits reach the engine. A return of 0 sets
        // isJoined; any other code posts a fail event with code 1 and is returned to the caller
        // unchanged.
        int ret = mRtcEngine.joinChannel(token, channelName, "HqwxLive", (int) uid);
        if (ret == 0) {
            isJoined = true;
        } else {
            EventBus.getDefault().post(new OnMediaFailEvent(1, 0));
        }
        // The in-room metric is posted after every attempt, carrying whatever isJoined holds at
        // that point.
        MetricsEvent.create()
                .addData(MediaEvent.Status.is_in_room.getKey(), isJoined)
                .postStatus();
        return ret;
    }


    /**
     * 离开房间
     */
    @Override
    public void leaveRoom() {
        if (mRtcEngine != null) {
            // For a broadcaster, stopping the preview first clears isVideoSteam and mutes local
            // video; the role drops to audience only if the mic is also off.
            if (curClientRole == io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER) {
                stopVideoPrewView();
            }
            isJoined = false;
            mRtcEngine.leaveChannel();
        }
    }

    /**
     * 更新token
     *
     * @param token
     */
    @Override
    public void updateToken(String token) {
        // Passes a renewed token to the running engine; before init this does nothing.
        if (mRtcEngine != null) {
            CLog.i(TAG, "updateToken");
            mRtcEngine.renewToken(token);
        }
    }

    /**
     * 通过uid，拉取远端视频流
     *
     * @param uid
     * @param stop
     */
    @Override
    public void stopRemoteVideoStream(long uid, boolean stop) {
        if (mRtcEngine != null) {
            // stop true mutes that remote user's video and false resumes it; uid is narrowed to
            // int as in joinRoom.
            mRtcEngine.muteRemoteVideoStream((int) uid, stop);
        }
    }

    /**
     * 通过uid 拉取远端音频流
     *
     * @param uid
     * @param stop
     */
    @Override
    public void stopRemoteAudioStream(long uid, boolean stop) {
        if (mRtcEngine != null) {
            mRtcEngine.muteRemoteAudioStream((int) uid, stop);
        }
    }

    @Override
    public void setVideoCaptureOrientation(boolean landscape) {
    }

    @Override
    public void setRemoteRenderMode(long uid, boolean fillView) {
    }

    /**
     * 设置本地预览view
     *
     * @param localView manage local video
     */
    @Override
    public void setLocalVideoView(IRenderView localView, long uid) {
        if (mRtcEngine != null) {
            // Binds the view's surface to the local stream for this uid, with the uid narrowed to
            // int.
            mRtcEngine.setupLocalVideo(new VideoCanvas(localView.getSurfaceView(), 2, (int) uid));
        }
    }


    /**
     * video preview, need open camera
     */
    @Override
    public void startVideoPreView() {
        if (mRtcEngine != null) {
            // The flag is set before the role change, so a later stopLocalAudioStream(true) keeps
            // the broadcaster role while the camera is on.
            isVideoSteam = true;
            setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
            mRtcEngine.muteLocalVideoStream(false);
            MetricsEvent.create()
                    .addData(MediaEvent.Status.is_open_camera.getKey(), true)
                    .postStatus();
        }
    }

    /**
     * stop video preview, need close camera
     */
    @Override
    public void stopVideoPrewView() {
        if (mRtcEngine != null) {
            isVideoSteam = false;
            // Example: with camera and mic on, stopping the camera finds isAudioSteam true, so the
            // role stays broadcaster and only video is muted; stopping the mic afterwards then
            // switches to audience.
            if (!isAudioSteam) {
                setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE);
            }
            mRtcEngine.muteLocalVideoStream(true);
            MetricsEvent.create()
                    .addData(MediaEvent.Status.is_open_camera.getKey(), false)
                    .postStatus();
        }
    }


    @Override
    public void setRemoteVideoView(IRenderView remoteView, long uid) {
        if (mRtcEngine != null) {
            mRtcEngine.setupRemoteVideo(new VideoCanvas(remoteView.getSurfaceView(), 2, (int) uid));
        }
    }


    @Override
    public void stopLocalAudioStream(final boolean stop) {
        if (mRtcEngine != null) {
            // With the camera off, opening the mic makes the client a broadcaster but keeps local
            // video muted so only audio is sent, and closing it returns to audience. With the
            // camera on, the role is left as it is.
            if (!stop && !isVideoSteam) {//打开语音
                setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
                mRtcEngine.muteLocalVideoStream(true);
            } else if (stop && !isVideoSteam) { //关闭语音
                setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE);
            }
            isAudioSteam = !stop;
            // Both the capture switch and the mute flag follow stop, so audio is captured and
            // published only while the mic is open.
            mRtcEngine.enableLocalAudio(!stop);
            mRtcEngine.muteLocalAudioStream(stop);
            MetricsEvent.create()
                    .addData(MediaEvent.Status.is_open_mic.getKey(), !stop)
                    .postStatus();
        }
    }


    /**
     * switch camera
     */
    @Override
    public void switchFrontCamera(final boolean frontCamera) {
        if (mRtcEngine != null) {
            // switchCamera takes no argument, so frontCamera is not passed to the engine and only
            // feeds the rear-camera metric as its negation.
            mRtcEngine.switchCamera();
            MetricsEvent.create()
                    .addData(MediaEvent.Status.is_rear_camera.getKey(), !frontCamera)
                    .postStatus();
        }
    }

    @Override
    public void destroy() {
        if (mRtcEngine == null) return;
        // leaveRoom runs first because it needs the engine. Afterwards the static
        // RtcEngine.destroy releases the engine and the handler is destroyed before the fields are
        // reset.
        leaveRoom();
        RtcEngine.destroy();
        mEventHandler.destroy();
        curClientRole = 0;
        isJoined = false;
        isVideoSteam = false;
        isAudioSteam = false;

        mEventHandler = null;
        mRtcEngine = null;
        // Clearing the singleton makes the next getInstance create a new wrapper.
        instance = null;
    }

    /**
     * Does nothing for Agora; BigoEventHandler calls this method only on the Bigo wrapper.
     */
    @Override
    public void clearFirstVideoFrameFlag(long uid) {
    }
}
