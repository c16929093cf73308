/*
 * Draws one bar filling the view from the bottom, its height the clamped volume fraction, and only
 * between start and stop; each setter invalidates so the bar redraws at once.
 */
package com.zaltenex.edu.app.camera.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 音量波形：按音量高度画一条竖条
 */
public class VolumeWave extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mWaveHeight;
    private boolean mRunning;

    public VolumeWave(Context context) {
        this(context, null);
    }

    public VolumeWave(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xff2ecc71);
    }

    public void setWaveHeight(float waveHeight) {
        // Clamped to 0..1, so 1.5 draws a full bar and -0.2 none.
        mWaveHeight = Math.max(0f, Math.min(1f, waveHeight));
        invalidate();
    }

    public void start() {
        mRunning = true;
        invalidate();
    }

    public void stop() {
        mRunning = false;
        // Resetting the height means the next start shows no bar until a new value arrives.
        mWaveHeight = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRunning) {
            float top = getHeight() * (1 - mWaveHeight);
            canvas.drawRect(0, top, getWidth(), getHeight(), mPaint);
        }
    }
}
