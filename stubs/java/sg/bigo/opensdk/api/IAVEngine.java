package sg.bigo.opensdk.api;

import android.content.Context;

import sg.bigo.opensdk.api.callback.JoinChannelCallback;
import sg.bigo.opensdk.api.impl.ChannelInfo;
import sg.bigo.opensdk.api.struct.AppConfig;
import sg.bigo.opensdk.api.struct.BigoVideoCanvas;

/**
 * Stand-in for the Bigo open SDK engine, whose native media engine cannot load here: joining
 * answers the callback with the channel joined; no audio or picture is sent or received.
 */
public class IAVEngine {
    private final IAVEngineCallback mCallback;
    private String mChannel;

    private IAVEngine(IAVEngineCallback callback) {
        mCallback = callback;
    }

    public static IAVEngine create(Context context, String appKey, String extra, IAVEngineCallback callback) {
        return new IAVEngine(callback);
    }

    public void destroy() {
        mChannel = null;
    }

    public void joinChannel(String token, String channelName, long uid, String info, JoinChannelCallback callback) {
        long start = System.currentTimeMillis();
        if (channelName == null || channelName.isEmpty()) {
            callback.onFailed(-2);
            return;
        }
        mChannel = channelName;
        callback.onSuccess(new ChannelInfo(channelName, uid, System.currentTimeMillis() - start));
    }

    public void leaveChannel() {
        mChannel = null;
    }

    public void renewToken(String token) {
    }

    public void setChannelProfile(int profile) {
    }

    public void setLocalRenderMode(int mode) {
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public void setAppConfig(AppConfig config) {
    }

    public void setClientRole(int role) {
    }

    public void clearFirstVideoFrameFlag(long uid) {
    }

    public void stopPreview() {
    }

    public void muteRemoteVideoStream(long uid, boolean muted) {
    }

    public void muteRemoteAudioStream(long uid, boolean muted) {
    }

    public void muteLocalVideoStream(boolean muted) {
    }

    public void muteLocalAudioStream(boolean muted) {
    }

    public void enableLocalAudio(boolean enabled) {
    }

    public void setupLocalView(BigoVideoCanvas canvas) {
    }

    public void setupRemoteView(BigoVideoCanvas canvas) {
    }

    public void switchCamera() {
    }
}
