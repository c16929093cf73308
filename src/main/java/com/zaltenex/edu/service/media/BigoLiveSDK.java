/*
 * Wraps the Bigo IAVEngine behind ILiveSDK as a lazily created singleton, with the same camera,
 * mic and role logic as AgoraSDK. init creates the engine with a BigoEventHandler that points back
 * to this object, then configures audio and no-delay mode and sets role 0. joinRoom starts an
 * asynchronous join whose outcome arrives in a JoinChannelCallback. Role 1 is used while the
 * camera or mic is published and role 0 once both are off, and setClientRole skips unchanged
 * roles. Most methods do nothing while the engine is null; destroy leaves the channel, releases
 * engine and handler, and clears the singleton.
 */
package com.zaltenex.edu.service.media;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.service.growth.event.OnMediaFailEvent;
import com.zaltenex.metrics.MetricsEvent;
import com.zaltenex.metrics.event.MediaEvent;

import de.greenrobot.event.EventBus;

import sg.bigo.opensdk.api.IAVEngine;
import sg.bigo.opensdk.api.callback.JoinChannelCallback;
import sg.bigo.opensdk.api.impl.ChannelInfo;
import sg.bigo.opensdk.api.struct.AppConfig;
import sg.bigo.opensdk.api.struct.BigoVideoCanvas;

public class BigoLiveSDK implements ILiveSDK {
    private static final String TAG = "LC:BigoLiveSDK";
    private static BigoLiveSDK instance;

    /**
     * Lazily created; destroy resets instance to null so the next call builds a wrapper with fresh
     * field values.
     */
    public static BigoLiveSDK getInstance() {
        if (instance == null) instance = new BigoLiveSDK();
        return instance;
    }

    private IAVEngine mIAVEngine = null;
    private BigoEventHandler mEventHandler;

    @Override
    public void init(Context ctx, String logPath, String appKey, int idServer, MediaListener mediaListener, boolean enableLog) {
        if (mIAVEngine == null) {
            // The handler gets this wrapper so it can call clearFirstVideoFrameFlag when a remote
            // user's video restarts.
            mEventHandler = new BigoEventHandler(mediaListener,this);
            mIAVEngine = IAVEngine.create(ctx, appKey, null, mEventHandler);
            mIAVEngine.setChannelProfile(1);
            mIAVEngine.setLocalRenderMode(0);
            // The return code of setAudioProfile is only logged, not checked.
            int ret = mIAVEngine.setAudioProfile(2, 1);
            Log.v("init ", "profile = " + ret + "," + enableLog);
            AppConfig config = new AppConfig();
            config.mEnableNoDelayMode = true;
            mIAVEngine.setAppConfig(config);
            // curClientRole starts at -1, so this first call always reaches the engine.
            setClientRole(0);
            MetricsEvent.create()
                    .addData(MediaEvent.Status.is_setuped.getKey(), true)
                    .postStatus();
        }
    }

    @Override
    public void clearFirstVideoFrameFlag(long nUid) {
        // Called by BigoEventHandler after a remote user's video is unmuted.
        if (mIAVEngine != null) {
            mIAVEngine.clearFirstVideoFrameFlag(nUid);
        }
    }


    /**
     * 设置角色，角色未变化时不重复设置
     */
    private void setClientRole(int clientRole) {
        if (mIAVEngine != null) {
            if (curClientRole != clientRole) {
                curClientRole = clientRole;
                mIAVEngine.setClientRole(clientRole);
            }
        }
    }

    //1、加入退出
    private int curClientRole = -1;
    /**
     * Set by the join success callback and cleared by leaveRoom and destroy; it is read only for
     * the in-room metric in that callback.
     */
    private boolean isJoined = true;
    /**
     * Track whether camera and mic are published; each is checked when the other is turned off to
     * decide between role 1 and role 0.
     */
    private boolean isVideoSteam, isAudioSteam;//默认进入时的值

    @Override
    public int joinRoom(String token, String channelName, long nUid) {
        CLog.i(TAG, "uid:" + nUid);

        // The call does not wait: 0 is returned right away whatever the outcome, which is reported
        // later through the callback. The uid is passed as a long, without narrowing.
        mIAVEngine.joinChannel(token, channelName, nUid, "HqwxLive", new JoinChannelCallback() {
                    @Override
                    public void onSuccess(ChannelInfo channelInfo) {
                        // Only this success path sets isJoined and posts the in-room metric.
                        isJoined = true;
                        CLog.i(TAG, "onJoinChannelSuccess: " + channelInfo.channelName + ":uid =" + channelInfo.uid + ":elapsed =" + channelInfo.useTime);
                        MetricsEvent.create()
                                .addData(MediaEvent.Status.is_in_room.getKey(), isJoined)
                                .postStatus();
                    }

                    @Override
                    public void onTokenVerifyError(String channelName) {
                        CLog.e(TAG, "join onTokenVerifyError : " + channelName);
                        // Token rejection and other failures both post a fail event with code 1;
                        // the first carries the channel name and the second the engine's error
                        // code.
                        EventBus.getDefault().post(new OnMediaFailEvent(1, channelName));
                    }

                    @Override
                    public void onFailed(int error) {
                        CLog.e(TAG, "join onFailed " + error);
                        EventBus.getDefault().post(new OnMediaFailEvent(1, error));
                    }
                });
        return 0;
    }


    /**
     * leave channel
     */
    @Override
    public void leaveRoom() {
        if (mIAVEngine != null) {
            // The preview is stopped only if the camera was on; unlike AgoraSDK.leaveRoom, the
            // role and mic state are left unchanged here.
            if (isVideoSteam) mIAVEngine.stopPreview();
            isVideoSteam = false;
            isJoined = false;
            mIAVEngine.leaveChannel();
        }
    }

    /**
     * 更新token
     *
     * @param token
     */
    @Override
    public void updateToken(String token) {
        if (mIAVEngine != null) {
            CLog.i(TAG, "updateToken");
            mIAVEngine.renewToken(token);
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
        if (mIAVEngine != null) {
            // stop true mutes the given remote user's video, and false resumes it.
            mIAVEngine.muteRemoteVideoStream(uid, stop);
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
        if (mIAVEngine != null) {
            mIAVEngine.muteRemoteAudioStream(uid, stop);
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
        if (mIAVEngine != null) {
            // The render view must supply a GLSurfaceView, otherwise the cast throws
            // ClassCastException.
            mIAVEngine.setupLocalView(new BigoVideoCanvas(uid, (GLSurfaceView) localView.getSurfaceView(), 0));
        }
    }


    /**
     * video preview, need open camera
     */
    @Override
    public void startVideoPreView() {
        if (mIAVEngine != null) {
            // Setting the flag before the role keeps role 1 if the mic is closed while the camera
            // stays on.
            isVideoSteam = true;
            setClientRole(1);
            mIAVEngine.muteLocalVideoStream(false);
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
        if (mIAVEngine != null) {
            isVideoSteam = false;
            // Role 0 applies only when the mic is also closed; with the mic open the client keeps
            // publishing audio.
            if (!isAudioSteam) {
                setClientRole(0);
            }
            mIAVEngine.muteLocalVideoStream(true);
            MetricsEvent.create()
                    .addData(MediaEvent.Status.is_open_camera.getKey(), false)
                    .postStatus();
        }
    }


    @Override
    public void setRemoteVideoView(IRenderView remoteView, long uid) {
        if (mIAVEngine != null) {
            mIAVEngine.setupRemoteView(new BigoVideoCanvas(uid, (GLSurfaceView) remoteView.getSurfaceView(), 0));
        }
    }


    @Override
    public void stopLocalAudioStream(final boolean stop) {
        if (mIAVEngine != null) {
            // Opening the mic with the camera off switches to role 1 but mutes local video so only
            // audio goes out; closing it with the camera off returns to role 0. With the camera
            // on, the role is untouched.
            if (!stop && !isVideoSteam) {//打开语音
                setClientRole(1);
                mIAVEngine.muteLocalVideoStream(true);
            } else if (stop && !isVideoSteam) { //关闭语音
                setClientRole(0);
            }
            isAudioSteam = !stop;
            mIAVEngine.enableLocalAudio(!stop);
            mIAVEngine.muteLocalAudioStream(stop);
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
        if (mIAVEngine != null) {
            // switchCamera takes no argument; frontCamera only sets the rear-camera metric.
            mIAVEngine.switchCamera();
            MetricsEvent.create()
                    .addData(MediaEvent.Status.is_rear_camera.getKey(), !frontCamera)
                    .postStatus();
        }
    }

    @Override
    public void destroy() {
        if (mIAVEngine == null) return;
        // leaveRoom must run before the engine is destroyed, since it calls stopPreview and
        // leaveChannel on it.
        leaveRoom();
        mIAVEngine.destroy();
        mEventHandler.destroy();
        curClientRole = 0;
        isJoined = false;
        isVideoSteam = false;
        isAudioSteam = false;
        mEventHandler = null;
        mIAVEngine = null;
        // Clearing the singleton means the next getInstance creates a new wrapper with
        // curClientRole back at -1.
        instance = null;

    }

}
