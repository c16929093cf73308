/*
 * Wraps an InputConnection so that a keyboard request to delete one character before the cursor
 * becomes a DEL key press. The editor's own key handling then performs the deletion instead of
 * removing exactly one char, which could split a two-char emoji.
 */
package com.zaltenex.edu.module.textinput.expression.emoji;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class EmojiInputConnection extends InputConnectionWrapper {
    public EmojiInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Only the one-before, zero-after case is rewritten; every other length is passed to the
        // wrapped connection.
        if (beforeLength == 1 && afterLength == 0) {
            // The short-circuit sends the key-up only if the key-down was accepted, and the result
            // is true only if both were.
            return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
