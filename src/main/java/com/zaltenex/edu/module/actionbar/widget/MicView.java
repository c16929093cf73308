/*
 * Mic button image. open shows an animated WaveDrawable built on the on-mic image, created once
 * and kept until released; setVolume drives it, and close shows the off-mic image and stops the
 * wave.
 */
package com.zaltenex.edu.module.actionbar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zaltenex.edu.R;
import com.zaltenex.ghost.widget.WaveDrawable;

public class MicView extends ImageView {
    private WaveDrawable mWaveView;

    public MicView(Context context) {
        super(context);
        initView();
    }

    public MicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setImageResource(R.drawable.lc_btn_on_mic);
    }

    public void open() {
        if (mWaveView == null) {
            mWaveView = new WaveDrawable(getContext(), R.drawable.lc_btn_on_mic);
        }
        setImageDrawable(mWaveView);
    }

    public void close() {
        setImageResource(R.drawable.lc_btn_off_mic);
        releaseWaveView();
    }

    public void stop() {
        // Stops and drops the wave without changing the displayed image.
        releaseWaveView();
    }

    public void setVolume(int volume) {
        if (mWaveView != null) {
            // Ignored when no wave is open. Drawable levels run from 0 to 10000, so a volume from
            // 0 to 100 spans that range: a volume of 35 becomes a level of 3500.
            mWaveView.setLevel(volume * 100);
        }
    }

    private void releaseWaveView() {
        if (mWaveView != null) {
            mWaveView.stop();
            mWaveView = null;
        }
    }
}
