/*
 * Draws a progress ring: a full grey circle with a blue arc on top that starts at the top and
 * sweeps the value's share of the maximum. The setters only store a number and invalidate, and
 * onDraw works out all geometry from the current size.
 */
package com.lorlanex.app.yunqi.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlanex.app.yunqi.R;

/**
 * 圆形进度: a grey ring with a blue arc for the value, 0 to the max value (100 unless set).
 */
public class CircleProgress extends View {
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mValue;
    private float mMaxValue = 100;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = getResources().getDisplayMetrics().density * 4;
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(stroke);
        mBackPaint.setColor(getResources().getColor(R.color.comm_hint_color));
        mValuePaint.setStyle(Paint.Style.STROKE);
        mValuePaint.setStrokeCap(Paint.Cap.ROUND);
        mValuePaint.setStrokeWidth(stroke);
        mValuePaint.setColor(getResources().getColor(R.color.comm_blue_color));
    }

    public void setValue(float value) {
        // Negative values become 0; values above the maximum are kept here and capped only when
        // drawn.
        mValue = Math.max(0, value);
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        mMaxValue = maxValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by the full stroke width so that the stroke, centred on the oval's
        // edge, stays inside the view.
        float inset = mBackPaint.getStrokeWidth();
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(mRect, 0, 360, false, mBackPaint);
        // Example: a value of 30 with a max of 120 sweeps 30/120*360 = 90 degrees, a quarter ring.
        // A max of 0 or less draws no arc rather than dividing by zero.
        canvas.drawArc(mRect, -90, mMaxValue > 0 ? Math.min(mValue, mMaxValue) / mMaxValue * 360 : 0, false, mValuePaint);
    }
}
