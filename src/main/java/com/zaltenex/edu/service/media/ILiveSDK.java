package com.zaltenex.edu.service.media;

import android.content.Context;

import com.zaltenex.edu.base.model.WatermarkImage;

/**
 * All remote-stream calls take a numeric uid, while joinRoom takes the user id as a String.
 */
public interface ILiveSDK {
    /**
     * The MediaListener passed here is the one that receives this engine's media callbacks.
     */
    void init(Context context, String token,
              String userId,int appId,
              MediaListener mediaListener,
              boolean configFactory);

    int joinRoom(String userId, String cloudIdentifier, long classId);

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

    void setVideoCaptureOrientation(boolean portrait);

    void clearFirstVideoFrameFlag(long uid);

    void destroy();
}
