/*
 * Event that carries the name of the button that triggered it.
 */
package com.zaltenex.edu.module.share.message;

import com.zaltenex.edu.base.event.BaseEvent;

public class ShowShareEvent extends BaseEvent {
    public String parentBtnName;

    public ShowShareEvent() {
        // A fixed default name used when no name is given.
        parentBtnName = "更多-分享";

    }

    public ShowShareEvent(String parentBtnName) {
        this.parentBtnName = parentBtnName;
    }
}
