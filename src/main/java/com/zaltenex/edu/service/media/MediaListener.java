/*
 * Callbacks for a live media session: platform switch, room join, network quality per uid, local
 * and remote video stream changes, token refresh and video size changes.
 */
package com.zaltenex.edu.service.media;

public interface MediaListener {
    void switchLivePlatform(String platform);

    void onJoinRoomSuccess(String channel, String account, int uid);

    void onNetworkQuality(long uid, int txQuality, int rxQuality);

    void onVideoStreamStart(long uid);

    void onVideoStreamStop(long uid, boolean willRemoved);

    void onFirstLocalVideoFrameSent(int firstTime);

    void onRemoteVideoPlay(long uid);

    void onLiveTokenRefresh(boolean isSuccess);

    void onVideoSizeChanged(long uid, int width, int height, int rotation);
}
