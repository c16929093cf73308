/*
 * Event object saying whether a microphone request was accepted; mAccept is false unless the
 * constructor is given true.
 */
package com.zaltenex.edu.app.camera.message;

/**
 * 接受麦克风的广播
 *
 */
public class AcceptMicEvent {

    public boolean mAccept = false;

    public AcceptMicEvent(boolean accept) {
        mAccept = accept;
    }
}
