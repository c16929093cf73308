package sg.bigo.opensdk.api.impl;

/** Stand-in for the Bigo open SDK's joined channel description. */
public class ChannelInfo {
    public String channelName;
    public long uid;
    public long useTime;

    public ChannelInfo(String channelName, long uid, long useTime) {
        this.channelName = channelName;
        this.uid = uid;
        this.useTime = useTime;
    }
}
