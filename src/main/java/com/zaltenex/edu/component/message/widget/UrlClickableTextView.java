/*
 * A text view whose every constructor registers the view itself as its span click listener. A
 * tapped URL is not opened here; it is posted as a ConfirmOpenUrlEvent to the default EventBus,
 * leaving confirmation and opening to whichever subscriber handles that event.
 */
package com.zaltenex.edu.component.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zaltenex.edu.module.broswer.message.ConfirmOpenUrlEvent;
import com.zaltenex.ghost.widget.span.SpanClickableTextView;

import de.greenrobot.event.EventBus;

public class UrlClickableTextView extends SpanClickableTextView implements SpanClickableTextView.OnSpanClickListener {

    public UrlClickableTextView(Context context) {
        super(context);
        initView();
    }

    public UrlClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UrlClickableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setOnSpanClickListener(this);
    }

    @Override
    public void onSpanClicked(View widget, String url) {
        EventBus.getDefault().post(new ConfirmOpenUrlEvent(url));
    }
}
