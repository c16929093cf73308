/*
 * Button layout with a red dot that can be shown, hidden or pulsed. notifyRedDot shows the dot and
 * runs a 3200 ms animator whose value drives the dot's scale through three shrink-and-grow cycles.
 */
package com.zaltenex.edu.module.actionbar.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zaltenex.edu.R;

public class RedDotButton extends RelativeLayout {
    private View mRedDot;
    private ValueAnimator mAnimation;

    public RedDotButton(Context context) {
        super(context);
        initView(context);
    }

    public RedDotButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RedDotButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.lc_widget_scale_red_dot_button, this, true);
        mRedDot = findViewById(R.id.lc_rdb_red_dot);
    }

    public void showRedDot() {
        mRedDot.setVisibility(View.VISIBLE);
        // Resets any scale left by an earlier pulse.
        scaleRedDot(1.0f);
    }

    public void hideRedDot() {
        mRedDot.setVisibility(View.GONE);
    }

    public void notifyRedDot() {
        showRedDot();
        startAnimation();
    }

    private void scaleRedDot(float scale) {
        mRedDot.setScaleX(scale);
        mRedDot.setScaleY(scale);
    }

    private void startAnimation() {
        // A running pulse is cancelled before it starts again, so each call begins at value 0.
        stopAnimation();
        // The animator is built once and reused by later calls.
        if (mAnimation == null) {
            mAnimation = ValueAnimator.ofInt(0, 30000);
            mAnimation.setDuration(3200);
            mAnimation.setTarget(this);
            mAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Values from 0 to 30000 taken modulo 10000 give three cycles. At 12500 the
                    // cycle value is 2500, so scale is 1 - 0.5 * 0.3 = 0.85.
                    int time = (int) valueAnimator.getAnimatedValue();
                    time = time % 10000;
                    float scale;
                    // The first half of each cycle shrinks the dot from 1.0 to 0.7 and the second
                    // half grows it back. The final value of 30000 maps to 0, so the dot ends at
                    // full size.
                    if (time < 5000) {
                        scale = 1.0f - time / 5000f * 0.3f;
                    } else {
                        // （time - 5000）/ 5000 => （0,1）
                        scale = 0.7f + (time - 5000f) / 5000f * 0.3f;
                    }
                    scaleRedDot(scale);
                }
            });
        }
        mAnimation.start();
    }

    private void stopAnimation() {
        if (mAnimation != null && mAnimation.isRunning()) {
            mAnimation.cancel();
        }
    }
}
