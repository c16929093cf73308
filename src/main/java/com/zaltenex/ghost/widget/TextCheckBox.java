/*
 * CheckBox drawn entirely by its own onDraw as a pill-shaped switch: an outer rounded bar, and an
 * inner white rounded rectangle that moves right when checked and left when unchecked, with the
 * text centered on the inner part. onDraw recolors the shared paints from isChecked on every pass,
 * and setChecked requests a redraw so the new state appears. The base class onDraw is not called,
 * so the usual check box and text layout are not painted.
 */
package com.zaltenex.ghost.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class TextCheckBox extends CheckBox {
    private Paint mMinBackgroundPaint;
    private Paint mMainBackgroundPaint;
    private Paint mTextPaint;

    /**
     * Pixel sizes from dipToPx: the inner rectangle's inset on three sides, and the wider gap on
     * the side it moves away from.
     */
    private int mSmallGapWidth;
    private int mLargeGapWidth;

    public TextCheckBox(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public TextCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public TextCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        mTextPaint = new Paint();
        // Text size is copied from the TextView only here; the color is read again in onDraw
        // whenever the box is unchecked.
        mTextPaint.setColor(getCurrentTextColor());
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(getTextSize());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

        mMinBackgroundPaint = new Paint();
        mMinBackgroundPaint.setColor(0xffffffff);
        mMinBackgroundPaint.setAntiAlias(true);

        mMainBackgroundPaint = new Paint();
        mMainBackgroundPaint.setColor(0x99ffffff);
        mMainBackgroundPaint.setAntiAlias(true);

        mSmallGapWidth = dipToPx(2);
        mLargeGapWidth = dipToPx(15);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Half the height gives the outer bar fully round ends; gaps is the inner radius, reduced
        // by the small inset to match the smaller inner rectangle.
        int radius = h / 2;
        int gaps = radius - mSmallGapWidth;

        // 文本颜色
        mTextPaint.setColor(isChecked() ? 0xff31b066 : getCurrentTextColor());

        // 背景颜色
        mMainBackgroundPaint.setColor(isChecked() ? 0xff31b066 : 0x99ffffff);

        // 画背景
        canvas.drawRoundRect(new RectF(0, 0, w, h), (float) radius, (float) radius, mMainBackgroundPaint);

        // Example at density 2, so insets of 4 and 30 px, in a 200 by 60 view: checked, the inner
        // part spans x 30 to 196 with text centered at 113; unchecked, it spans 4 to 170 with text
        // at 87. The baseline radius minus half of descent plus ascent puts the glyph box's middle
        // on the center line, since ascent is negative.
        if (isChecked()) {
            // 画背景中间圆角矩形
            canvas.drawRoundRect(new RectF(mLargeGapWidth, mSmallGapWidth, w - mSmallGapWidth, h - mSmallGapWidth),
                    (float) gaps, (float) gaps, mMinBackgroundPaint);
            // 文本居中显示
            canvas.drawText(getText().toString(), (w - mSmallGapWidth + mLargeGapWidth) / 2,
                    radius - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        } else {
            // 画背景中间圆角矩形
            canvas.drawRoundRect(new RectF(mSmallGapWidth, mSmallGapWidth, w - mLargeGapWidth, h - mSmallGapWidth),
                    (float) gaps, (float) gaps, mMinBackgroundPaint);
            // 文本居中显示
            canvas.drawText(getText().toString(), (w - mLargeGapWidth + mSmallGapWidth) / 2,
                    radius - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        }
    }

    private int dipToPx(float dip) {
        float density = getContext().getResources().getDisplayMetrics().density;

        // Adding 0.5 before truncating rounds to the nearest pixel; example: 15 dip at density 1.5
        // gives 22.5 + 0.5, so 23 px.
        return (int) (dip * density + 0.5f);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);

        // onDraw takes all colors and positions from isChecked, so a redraw request is all a state
        // change needs.
        postInvalidate();
    }
}
