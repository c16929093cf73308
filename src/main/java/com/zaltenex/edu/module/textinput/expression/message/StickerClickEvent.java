/*
 * Event object that carries one tapped Sticker; StickerGridViewAdapter creates it, sets the
 * sticker and posts it on the default EventBus.
 */
package com.zaltenex.edu.module.textinput.expression.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.module.textinput.expression.sticker.Sticker;

/**
 * 点击贴纸图标事件
 */
public class StickerClickEvent extends BaseEvent {
    private Sticker sticker;

    public Sticker getSticker() {
        return sticker;
    }

    public void setSticker(Sticker sticker) {
        this.sticker = sticker;
    }
}
