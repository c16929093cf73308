/*
 * EditText that catches the back key before the input method handles it and reports it to a
 * registered Callback once per press.
 */
package com.zaltenex.ghost.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * <p>
 * EditText with :onBackPressed
 */
public class BackKeyEditText extends EditText {
    private Callback mCallback;

    public BackKeyEditText(Context context) {
        super(context);
    }

    public BackKeyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackKeyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        //判断是BackKey事件
        if (keyCode == KeyEvent.KEYCODE_BACK && this.mCallback != null) {
            // Only the key release fires the callback, so one press calls onBackPressed once
            // rather than on both down and up.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                mCallback.onBackPressed();
            }
            // Down and up are both consumed while a callback is set, so the input method never
            // acts on back; without a callback the key takes the default path.
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface Callback {
        void onBackPressed();
    }
}
