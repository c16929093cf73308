/*
 * A three-quarter ring in the app's blue that spins while loading. onDraw paints a fixed
 * 270-degree arc, and startRotationAnimation turns the whole view about its centre once a second,
 * endlessly, until stopRotationAnimation clears the animation.
 */
package com.lorlanex.app.yunqi.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.lorlanex.app.yunqi.R;

/**
 * 加载中: an arc that turns while loading.
 */
public class RotationLoadingView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public RotationLoadingView(Context context) {
        this(context, null);
    }

    public RotationLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 3 dp; onDraw insets the oval by the full stroke width, so the round caps
        // stay inside the view.
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
        mPaint.setColor(getResources().getColor(R.color.comm_blue_color));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mPaint.getStrokeWidth();
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(mRect, 0, 270, false, mPaint);
    }

    public void startRotationAnimation() {
        // The pivot is at half the view's width and height, so the arc turns in place. The linear
        // interpolator keeps the speed even across repeats instead of easing at each turn.
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        startAnimation(animation);
    }

    public void stopRotationAnimation() {
        clearAnimation();
    }
}
