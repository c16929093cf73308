/*
 * Switches between two TextViews made by makeView, sliding the old line up and out while the new
 * one rises from below. Callers must call next() before setText, since the animations are set only
 * there; a setText before the first next() swaps the text with no slide.
 */
package com.lorlanex.app.yunqi.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * A one-line headline that scrolls up to the next text: next() sets the scroll, then setText shows
 * the new line.
 */
public class AutoVerticalTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public AutoVerticalTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory has to be set before any setText, because TextSwitcher asks it for its child
        // views.
        setFactory(this);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setTextSize(14);
        return textView;
    }

    public void next() {
        // Offsets are fractions of the view's own height: the new line moves from 1 (one height
        // below) to 0 and the old one from 0 to -1, so both move up one line in 300 ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }
}
