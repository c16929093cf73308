/*
 * Event that carries the new SignalLevel, fixed at construction and read through getLevel.
 */
package com.zaltenex.edu.module.signal.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.module.signal.model.SignalLevel;

public class OnSignalLevelChangedEvent extends BaseEvent {

    SignalLevel level;

    public OnSignalLevelChangedEvent(SignalLevel level) {
        this.level = level;
    }

    public SignalLevel getLevel() {
        return level;
    }
}
