/*
 * ProgressBar that draws its own ring: an arc whose sweep is the progress share of 360 degrees
 * starting at twelve o'clock, plus a filled dot at the current progress angle. Each setter updates
 * its field and paint and requests a redraw only when the value actually changes. onDraw reads
 * progress and max from the base class on every pass. In countdown mode the arc covers the
 * remaining part of the circle instead of the elapsed part, while the dot stays at the progress
 * point.
 */
package com.zaltenex.ghost.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircleProgressBar extends ProgressBar {
    /**
     * Mode values for setType; onDraw only tests for TYPE_COUNTDOWN, so any other value draws like
     * TYPE_PROGRESS.
     */
    public static final int TYPE_PROGRESS = 100;
    public static final int TYPE_COUNTDOWN = 200;

    private int mType = TYPE_PROGRESS;
    /**
     * Canvas angles start at three o'clock and grow clockwise, so -90 puts the start at twelve
     * o'clock.
     */
    private int mOriginAngle = -90;
    private int mArcStrokeWidth = 1;
    private int mArcColor = 0xff31b066;
    private Paint mArcPaint;
    private RectF mArcRectF = new RectF();
    /**
     * Also used as the inset of the arc bounds, so a dot centered on the arc stays inside the
     * view.
     */
    private int mDotRadius = 3;
    private int mDotColor = 0xff31b066;
    private Paint mDotPaint;

    public CircleProgressBar(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // 画弧
        mArcPaint = new Paint();
        mArcPaint.setStrokeWidth(mArcStrokeWidth);
        mArcPaint.setAntiAlias(true); //消除锯齿
        mArcPaint.setColor(mArcColor); //设置画笔颜色
        mArcPaint.setStyle(Paint.Style.STROKE); //绘制空心圆

        // 画进度小球
        mDotPaint = new Paint();
        mDotPaint.setStrokeWidth(1);
        mDotPaint.setAntiAlias(true); //消除锯齿
        mDotPaint.setColor(mDotColor);
        mDotPaint.setStyle(Paint.Style.FILL_AND_STROKE); //填充
    }

    public void setType(int type) {
        if (mType != type) {
            mType = type;
            postInvalidate();
        }
    }

    public void setArcStrokeWidth(int width) {
        if (mArcStrokeWidth != width) {
            mArcPaint.setStrokeWidth(width);
            mArcStrokeWidth = width;
            postInvalidate();
        }
    }

    public void setArcColor(int color) {
        if (mArcColor != color) {
            mArcColor = color;
            mArcPaint.setColor(color);
            postInvalidate();
        }
    }

    public void setDotRadius(int radius) {
        if (mDotRadius != radius) {
            mDotRadius = radius;
            postInvalidate();
        }
    }

    public void setDotColor(int color) {
        if (mDotColor != color) {
            mDotColor = color;
            mDotPaint.setColor(color);
            postInvalidate();
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float angle = mOriginAngle;
        // Example: progress 25 of max 100 gives a sweep of 90, so the dot sits at 0 degrees, three
        // o'clock.
        float sweepAngle = 360.0f * getProgress() / getMax();
        float dotAngle = angle + sweepAngle;
        // Countdown example: with 90 degrees elapsed, the arc starts at 0 and sweeps 270, ending
        // back at twelve o'clock.
        if (mType == TYPE_COUNTDOWN) {
            angle = angle + sweepAngle;
            sweepAngle = 360.0f - sweepAngle;
        }

        // 画圆弧
        int w = getWidth();
        int h = getHeight();
        // Inset by the dot radius on every side so the stroke and the dot are not clipped at the
        // edges.
        mArcRectF.set(mDotRadius, mDotRadius, w - mDotRadius, h - mDotRadius);
        canvas.drawArc(mArcRectF, angle, sweepAngle, false, mArcPaint);

        // 画进度小球
        float cx = w / 2.0f;
        // Example: width 100 and dot radius 3 place the dot on a circle of radius 47 around the
        // point 50, 50.
        float radius = cx - mDotRadius;
        double dx = cx + radius * Math.cos(Math.toRadians(dotAngle));
        double dy = cx + radius * Math.sin(Math.toRadians(dotAngle));
        canvas.drawCircle((float) dx, (float) dy, mDotRadius, mDotPaint);
    }
}
