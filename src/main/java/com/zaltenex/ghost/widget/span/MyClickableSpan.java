/*
 * Clickable text span that keeps its own text and passes itself to a listener when clicked,
 * drawing in a fixed colour with an underline.
 */
package com.zaltenex.ghost.widget.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class MyClickableSpan extends ClickableSpan {
    private String mText;
    private OnClickListener mListener;

    public MyClickableSpan(String text, OnClickListener listener) {
        mText = text;
        mListener = listener;
    }

    public String getText() {
        return mText;
    }

    @Override
    public void updateDrawState(TextPaint draw) {
        // Calls super first so the colour and underline set here override the default link
        // styling.
        super.updateDrawState(draw);
        draw.setColor(0xff649cf0);
        draw.setUnderlineText(true);
    }

    @Override
    public void onClick(View widget) {
        if (mListener != null) {
            mListener.onClick(this);
        }
    }

    public interface OnClickListener {
        void onClick(MyClickableSpan span);
    }
}
