package com.ralbevan.mobile.mediasdk;

/** Stand-in for the Bigo media SDK's local audio statistics. */
public class LocalAudioStats {
    private int sentSampleRate;
    private int sentBitrate;
    private int txPacketLossRate;

    public int getSentSampleRate() {
        return sentSampleRate;
    }

    public int getSentBitrate() {
        return sentBitrate;
    }

    public int getTxPacketLossRate() {
        return txPacketLossRate;
    }
}
