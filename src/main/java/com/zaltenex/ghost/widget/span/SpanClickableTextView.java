/*
 * Text view that acts as the click listener for MyClickableSpan instances. Spans created with this
 * view as their listener report back here, and the view forwards the span's text, together with
 * itself, to an OnSpanClickListener.
 */
package com.zaltenex.ghost.widget.span;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class SpanClickableTextView extends TextView implements MyClickableSpan.OnClickListener {
    private OnSpanClickListener mOnSpanClickListener;

    public SpanClickableTextView(Context context) {
        super(context);
        initViews();
    }

    public SpanClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SpanClickableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
    }

    public void setOnSpanClickListener(OnSpanClickListener listener) {
        mOnSpanClickListener = listener;
    }

    public void setData(CharSequence text) {
        setText(text);
        getText();
    }

    @Override
    public void onClick(MyClickableSpan span) {
        if (mOnSpanClickListener != null) {
            // With no listener set, span clicks are dropped.
            mOnSpanClickListener.onSpanClicked(this, span.getText());
        }
    }

    public interface OnSpanClickListener {
        void onSpanClicked(View view, String spanText);
    }
}
