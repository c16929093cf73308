package com.lorlanex.app.yunqi.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * News video player: keeps the last frame shown instead of the poster when playback completes,
 * and tells a listener when the video is prepared.
 */
public class JzvdStdShowTextureViewAfterAutoComplete extends JzvdStd {
    private OnPreparedListener mOnPreparedListener;

    public interface OnPreparedListener {
        void onPrepared();
    }

    public JzvdStdShowTextureViewAfterAutoComplete(Context context) {
        super(context);
    }

    public JzvdStdShowTextureViewAfterAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows or hides the total duration label with the given text.
     */
    public void setVsibleiTotal(boolean visible, String total) {
        totalTimeTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
        totalTimeTextView.setText(total);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        posterImageView.setVisibility(View.GONE);
    }
}
