/*
 * Declares empty callbacks for channel, user, media-state and statistics events, plus field
 * holders for the statistics they carry. Nothing here raises an event, unlike the Agora SDK, whose
 * engine calls these overrides. The stats types carry only some of the fields of the Agora SDK's
 * types.
 */
package io.agora.rtc;

/**
 * Stand-in for the Agora RTC SDK's event handler: the callbacks the classroom overrides, with
 * empty defaults, and the statistics types they carry.
 */
public abstract class IRtcEngineEventHandler {

    public static class RtcStats {
        public int totalDuration;
        public int txBytes;
        public int rxBytes;
        public int txKBitRate;
        public int rxKBitRate;
        public int txAudioBytes;
        public int rxAudioBytes;
        public int txAudioKBitRate;
        public int rxAudioKBitRate;
        public int txVideoBytes;
        public int rxVideoBytes;
        public int txVideoKBitRate;
        public int rxVideoKBitRate;
    }

    public static class RemoteVideoStats {
        public int delay;
        public int receivedBitrate;
        public int packetLossRate;
        public int totalFrozenTime;
        public int frozenRate;
        public int decoderOutputFrameRate;
        public int rendererOutputFrameRate;
    }

    public static class RemoteAudioStats {
        public int quality;
        public int networkTransportDelay;
        public int jitterBufferDelay;
        public int audioLossRate;
        public int receivedSampleRate;
        public int receivedBitrate;
        public int totalFrozenTime;
        public int frozenRate;
    }

    public static class LocalVideoStats {
        public int sentBitrate;
        public int sentFrameRate;
        public int encoderOutputFrameRate;
        public int encodedBitrate;
        public int targetBitrate;
        public int targetFrameRate;
        public int qualityAdaptIndication;
        public int codecType;
    }

    public static class LocalAudioStats {
        public int sentSampleRate;
        public int sentBitrate;
    }

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    public void onError(int err) {
    }

    public void onWarning(int warn) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onApiCallExecuted(int err, String api, String result) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onRequestToken() {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }

    public void onRemoteAudioStats(RemoteAudioStats stats) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onLocalVideoStats(LocalVideoStats stats) {
    }

    public void onLocalAudioStats(LocalAudioStats stats) {
    }

    public void onConnectionLost() {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
    }

    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
    }

    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onLocalVideoStateChanged(int localVideoState, int error) {
    }

    public void onLocalAudioStateChanged(int state, int error) {
    }

    public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
    }
}
