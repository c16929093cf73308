package sg.bigo.opensdk.api.callback;

import sg.bigo.opensdk.api.impl.ChannelInfo;

/** Stand-in for the Bigo open SDK's join result callback. */
public interface JoinChannelCallback {
    void onSuccess(ChannelInfo channelInfo);

    void onTokenVerifyError(String channelName);

    void onFailed(int error);
}
