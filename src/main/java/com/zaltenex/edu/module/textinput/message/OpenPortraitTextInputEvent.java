/*
 * Event that asks for the portrait text input to open from a given page with preset text,
 * optionally with the face panel open.
 */
package com.zaltenex.edu.module.textinput.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;

public class OpenPortraitTextInputEvent extends BaseEvent {
    private PortraitPage from;
    private String text;
    private boolean isOpenFace;

    /**
     * With this constructor isOpenFace stays false.
     */
    public OpenPortraitTextInputEvent(PortraitPage from, String text) {
        this.from = from;
        this.text = text;
    }

    public OpenPortraitTextInputEvent(PortraitPage from, String text, boolean openFace) {
        this.from = from;
        this.text = text;
        isOpenFace = openFace;
    }

    public PortraitPage getFrom() {
        return from;
    }

    public String getText() {
        return text;
    }

    public boolean isOpenFace() {
        return isOpenFace;
    }
}
