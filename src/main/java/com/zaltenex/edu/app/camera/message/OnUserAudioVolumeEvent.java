/*
 * Getter-only event pairing a user id, held as a long, with an int volume for listeners to read.
 */
package com.zaltenex.edu.app.camera.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class OnUserAudioVolumeEvent extends BaseEvent {
    private long uid;
    private int volume;

    public long getUid() {
        return uid;
    }

    public int getVolume() {
        return volume;
    }
}
