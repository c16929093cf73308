package sg.bigo.opensdk.api;

import com.ralbevan.mobile.mediasdk.LocalAudioStats;
import com.ralbevan.mobile.videosdk.LocalVideoStats;

/** Stand-in for the Bigo open SDK's engine callback: the events the classroom overrides, empty. */
public abstract class IAVEngineCallback {

    public void onError(int err) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onRequestToken() {
    }

    public void onNetworkTypeChanged(int type) {
    }

    public void onAudioVolumeIndication(long[] uids, int[] volumes, int[] voices, String[] extras, int sendVolume) {
    }

    public void onLocalVideoStats(LocalVideoStats stats) {
    }

    public void onLocalAudioStats(LocalAudioStats stats) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onFirstRemoteAudioFrame(long userId, int elapsed) {
    }

    public void onFirstRemoteVideoFrame(long userId, int width, int height, int elapsed) {
    }

    public void onUserMuteAudio(long userId, boolean muted) {
    }

    public void onUserMuteVideo(long userId, boolean muted) {
    }
}
