/*
 * No-op MediaListener in which every callback has an empty body, so a subclass overrides only the
 * events it needs and the rest are silently ignored.
 */
package com.zaltenex.edu.service.media;

public class MediaListenerImpl implements MediaListener {
    @Override
    public void switchLivePlatform(String platform) {
    }

    @Override
    public void onJoinRoomSuccess(String channel, String account, int uid) {
    }

    @Override
    public void onNetworkQuality(long uid, int txQuality, int rxQuality) {
    }

    @Override
    public void onVideoStreamStart(long uid) {
    }

    @Override
    public void onVideoStreamStop(long uid, boolean willRemoved) {
    }

    @Override
    public void onFirstLocalVideoFrameSent(int firstTime) {
    }

    @Override
    public void onRemoteVideoPlay(long uid) {
    }

    @Override
    public void onLiveTokenRefresh(boolean isSuccess) {
    }

    /**
     * Width, height and rotation are dropped here, so a subclass that lays out video must override
     * this.
     */
    @Override
    public void onVideoSizeChanged(long uid, int width, int height, int rotation) {
    }
}
