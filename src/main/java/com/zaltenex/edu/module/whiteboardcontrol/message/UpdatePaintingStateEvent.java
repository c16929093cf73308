/*
 * Event that carries a PaintingState to apply to the whiteboard, fixed at construction and read
 * through getState.
 */
package com.zaltenex.edu.module.whiteboardcontrol.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.component.whiteboard.model.PaintingState;

public class UpdatePaintingStateEvent extends BaseEvent {

    PaintingState state;

    public UpdatePaintingStateEvent(PaintingState state) {
        this.state = state;
    }

    public PaintingState getState() {
        return state;
    }
}
