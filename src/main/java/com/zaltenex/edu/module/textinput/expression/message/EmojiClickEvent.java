/*
 * Event object that carries the EmojiIcon a user tapped; whoever posts it fills the icon in
 * through the setter first.
 */
package com.zaltenex.edu.module.textinput.expression.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.edu.module.textinput.expression.emoji.EmojiIcon;

/**
 * 点击Emoji图标事件
 */
public class EmojiClickEvent extends BaseEvent {
    private EmojiIcon emojiIcon;

    public EmojiIcon getEmojiIcon() {
        return emojiIcon;
    }

    public void setEmojiIcon(EmojiIcon emojiIcon) {
        this.emojiIcon = emojiIcon;
    }
}
