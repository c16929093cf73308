/*
 * Draws a round marker with two concentric stroked rings and a filled centre, all sized from the
 * view's smaller half-dimension. The paints are built once by initView from every constructor, and
 * onDraw only reads them, shrinking one radius step by step from the outside in.
 */
package com.zaltenex.edu.module.guide.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class GuideDot extends View {

    /**
     * Ring paint, stroke style, opaque white, width mStrokeWidth.
     */
    private Paint mStrokePaint;
    private Paint mSolidPaint;
    private int mStrokeWidth = 2;
    /**
     * Pixel gap left between the outer ring and the second ring.
     */
    private int mTransprantWidth = 4;

    public GuideDot(Context context) {
        super(context);
        initView();
    }

    public GuideDot(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GuideDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public void initView() {
        mStrokePaint = new Paint();
        mStrokePaint.setColor(0xffffffff);
        mStrokePaint.setStrokeWidth(mStrokeWidth);
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setStyle(Paint.Style.STROKE);


        mSolidPaint = new Paint();
        mSolidPaint.setColor(0xff2ba454);
        mSolidPaint.setAntiAlias(true);
        mSolidPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        float cx = w / 2.0f;
        float cy = h / 2.0f;

        // The stroke is centred on the radius, so pulling in by half its width (integer 2 / 2 = 1)
        // keeps the outer ring inside the view; for a 40x40 view cx = cy = 20 and r = 19.
        float r = Math.min(cx, cy) - mStrokeWidth / 2;


        canvas.drawCircle(cx, cy, r, mStrokePaint);


        // 外环透明空隙
        int tr = mTransprantWidth;
        // Steps in past the outer stroke and the gap: 19 - 2 - 4 = 13, so the ring edges at 18 and
        // 14 leave a 4 px gap.
        r = r - mStrokeWidth - tr;
        canvas.drawCircle(cx, cy, r, mStrokePaint);


        // 内环面积
        r = r - mStrokeWidth;
        canvas.drawCircle(cx, cy, r, mSolidPaint);

    }
}
