/*
 * Event object holding one public isHide flag, set by its constructor.
 */
package com.zaltenex.edu.app.whiteboard.message;

public class OnWhiteboardVisibleEvent {

    public boolean isHide;

    public OnWhiteboardVisibleEvent(boolean isHide) {
        this.isHide = isHide;
    }
}
