/*
 * Declares the media operations a live backend exposes. `init` takes a context, log path, app id,
 * area and the `MediaListener` that receives callbacks. The remaining methods cover joining and
 * leaving a room, renewing the token, muting local audio and remote streams by uid, binding render
 * views and render mode, preview and camera control, and `destroy`.
 */
package com.zaltenex.edu.service.media;

import android.content.Context;

import com.zaltenex.edu.base.model.WatermarkImage;

/**
 * All remote-stream calls take a numeric uid; joinRoom takes it after the token and channel name.
 */
public interface ILiveSDK {
    void init(Context context, String logPath,
              String appId,int area,
              MediaListener mediaListener,
              boolean enableLog);

    int joinRoom(String token, String channelName, long uid);

    void leaveRoom();

    void updateToken(String token);

    void stopLocalAudioStream(boolean mute);

    void stopRemoteVideoStream(long uid, boolean mute);

    void stopRemoteAudioStream(long uid, boolean mute);

    void setLocalVideoView(IRenderView renderView, long uid);

    void setRemoteVideoView(IRenderView renderView, long uid);

    void setRemoteRenderMode(long uid, boolean fillView);

    void startVideoPreView();

    void stopVideoPrewView();

    void switchFrontCamera(boolean front);

    void setVideoCaptureOrientation(boolean landscape);

    void clearFirstVideoFrameFlag(long uid);

    void destroy();
}
