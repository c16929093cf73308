package com.ralbevan.mobile.videosdk;

/** Stand-in for the Bigo media SDK's local video statistics. */
public class LocalVideoStats {
    private int sentBitrate;
    private int encodedBitrate;
    private int sentFrameRate;

    public int getSentBitrate() {
        return sentBitrate;
    }

    public int getEncodedBitrate() {
        return encodedBitrate;
    }

    public int getSentFrameRate() {
        return sentFrameRate;
    }
}
