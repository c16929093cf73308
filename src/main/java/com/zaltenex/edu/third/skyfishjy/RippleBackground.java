/*
 * RelativeLayout that pulses its own alpha from 1 to 0.6 and back over 1.5 seconds per cycle,
 * repeating until stopped.
 */
package com.zaltenex.edu.third.skyfishjy;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 波纹背景：动画期间整体缓慢缩放
 */
public class RippleBackground extends RelativeLayout {
    private ObjectAnimator mAnimator;

    public RippleBackground(Context context) {
        super(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRippleAnimation() {
        // The animator is built once and reused, so repeated starts restart one animator instead
        // of stacking several on alpha.
        if (mAnimator == null) {
            mAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.6f, 1f);
            mAnimator.setDuration(1500);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        mAnimator.start();
    }

    public void stopRippleAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Cancelling leaves alpha mid-cycle, e.g. 0.8, so it is reset to fully opaque.
        setAlpha(1f);
    }
}
