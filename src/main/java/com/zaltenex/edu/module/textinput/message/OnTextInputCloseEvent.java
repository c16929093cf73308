/*
 * Event posted when the portrait text input closes, carrying the target page, whether it was
 * confirmed or cancelled, the entered text and a sticker flag.
 */
package com.zaltenex.edu.module.textinput.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;

public class OnTextInputCloseEvent extends BaseEvent {
    public enum Reason {
        Confirm,    // 确定发送
        Cancel      // 直接取消
    }

    private PortraitPage to;
    private Reason reason;
    private String text;
    private boolean isSticker;

    /**
     * This constructor leaves isSticker false, so ordinary text closes read as non-sticker.
     */
    public OnTextInputCloseEvent(PortraitPage to, Reason reason, String text) {
        this.to = to;
        this.reason = reason;
        this.text = text;
    }

    //贴纸
    public OnTextInputCloseEvent(PortraitPage to, Reason reason, String text, boolean isSticker) {
        this.to = to;
        this.reason = reason;
        this.text = text;
        this.isSticker = isSticker;
    }

    public PortraitPage getTo() {
        return to;
    }

    public Reason getReason() {
        return reason;
    }

    public String getText() {
        return text;
    }

    public boolean isSticker() {
        return isSticker;
    }
}
