/*
 * Event pairing an AppType with a visibility flag; both are set at construction and exposed only
 * through getters, so listeners read them together.
 */
package com.zaltenex.edu.app.common.message;

import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.base.event.BaseEvent;

public class OnAppViewVisibilityChangedEvent extends BaseEvent {
    private AppType type;
    private boolean visible;

    public OnAppViewVisibilityChangedEvent(AppType type, boolean visible) {
        this.type = type;
        this.visible = visible;
    }

    public AppType getType() {
        return type;
    }

    public boolean isVisible() {
        return visible;
    }
}
