/*
 * Event object holding one public isShow flag, set by its constructor.
 */
package com.zaltenex.edu.app.whiteboard.message;

public class OnWhiteboardVideoVisibleEvent {

    public boolean isShow;

    public OnWhiteboardVideoVisibleEvent(boolean isShow) {
        this.isShow = isShow;
    }

}
