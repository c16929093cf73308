/*
 * Main-display change event carrying one AppType, set when built and only read back afterwards.
 */
package com.zaltenex.edu.app.common.message;

import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.base.event.BaseEvent;

public class ChangeMainDisplayEvent extends BaseEvent {
    private AppType type;

    public ChangeMainDisplayEvent(AppType type) {
        this.type = type;
    }

    public AppType getType() {
        return type;
    }
}
