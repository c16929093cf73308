/*
 * Inline span that replaces its text with a rounded badge: a filled or outlined background,
 * optionally with a gradient, and a centred label. Constructors set defaults, measure the badge
 * width from the text, then build both paints. getSize reserves the badge width plus the left
 * margin, and draw centres the badge on the line and the label inside the badge. setTextSize only
 * stores the value, while setTextPaintTextSize also updates the existing text paint; neither
 * re-measures the width.
 */
package com.zaltenex.edu.component.message.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.zaltenex.ghost.utils.DisplayUtils;

public class IconTextSpan extends ReplacementSpan {

    private Context mContext;
    /** 圆角半径 */
    private float mRadius;
    /** 背景高度 */
    protected float mBgHeight;
    /** 左侧间距 */
    private float mLeftMargin;
    /** 背景宽度 */
    protected float mBgWidth;
    /** 背景块画笔 */
    protected Paint mBgPaint;
    /** 背景块渐变起始颜色 */
    private int mBgStartColor;
    /** 背景块渐变结束颜色 */
    private int mBgEndColor;
    /** 文字画笔 */
    protected Paint mTextPaint;
    /** 文字内容 */
    private String mText;
    /** 文字大小 */
    private float mTextSize;
    /** 文字颜色资源id */
    private int mTextColorResId;
    /** 背景颜色资源id */
    private int mBgColorResId;
    /** 背景边框颜色资源id */
    private int mBorderColorResId=-1;
    /**padding, 单位 dp*/
    private float mPadding;
    /**
     * @param bgHeight 背景块高度
     */
    public IconTextSpan(Context context, int bgColorResId, String text,
                        float bgHeight) {
        // Defaults must come before measuring, since calculateBgWidth reads mTextSize, mBgHeight
        // and mPadding; the paints are built last.
        initDefaultValue(context, bgColorResId, text, bgHeight);
        mBgWidth = calculateBgWidth(text);

        initPaint();
    }

    /**
     * @param bgHeight 背景块高度
     */
    public IconTextSpan(Context context, int bgColorResId, String text,  float bgHeight,int textColorResId,int padding) {
        initDefaultValue(context, bgColorResId, text,bgHeight);
        // -1 keeps the white default text colour.
        if (textColorResId!=-1){
            mTextColorResId = textColorResId;
        }
        // Set before calculateBgWidth so the padding widens the badge.
        this.mPadding = padding;
        mBgWidth = calculateBgWidth(text);

        initPaint();
    }

    /**
     * @param radius Rect的弧度，默认2dp
     */
    public void setRadius(float radius) {
        this.mRadius = radius;
    }

    /**
     * @param textSize 文字大小
     */
    public void setTextSize(float textSize) {
        this.mTextSize = textSize;
    }

    public void setTextPaintTextSize(float textSize){
        this.mTextSize = textSize;
        if(mTextPaint != null){
            mTextPaint.setTextSize(textSize);
        }
    }
    /**
     * 初始化背景块画笔与文字画笔
     */
    private void initPaint() {
        // The border branch draws only an outline, and the background colour id is then unused.
        mBgPaint = new Paint();
        if (mBorderColorResId!=-1){
            mBgPaint.setStyle(Paint.Style.STROKE);
            mBgPaint.setStrokeWidth(DisplayUtils.dip2px(mContext, .5f));
            mBgPaint.setColor(mContext.getResources().getColor(mBorderColorResId));
        }else{
            mBgPaint.setColor(mContext.getResources().getColor(mBgColorResId));
            mBgPaint.setStyle(Paint.Style.FILL);
        }
        mBgPaint.setAntiAlias(true);

        // Centre alignment makes the x passed to drawText the horizontal middle of the badge.
        mTextPaint = new TextPaint();
        mTextPaint.setColor(mContext.getResources().getColor(mTextColorResId));
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置默认值
     *
     * @param context
     * @param bgColorResId  背景颜色
     * @param text
     * @param bgHeight
     */
    private void initDefaultValue(Context context, int bgColorResId, String text,
                                  float bgHeight) {
        mContext = context;
        mBgColorResId = bgColorResId;
        mText = text;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // A zero or negative bgHeight falls back to 17dp. The radius (2dp), text size (10sp) and
        // white text colour are fixed defaults that callers may override later.
        if (bgHeight > 0) {
            mBgHeight = bgHeight;
        } else {
            mBgHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    17, dm);
        }
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                2, dm);

        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                10, dm);
        mTextColorResId = android.R.color.white;
    }

    /**
     * Null or empty text gives width 0, and a single character gives a square badge as wide as it
     * is tall. Longer text uses its pixel bounds at the current mTextSize plus padding on both
     * sides. Example: 30px of text with 4dp padding at density 2 gives 30 + 8*2 = 46px.
     */
    private float calculateBgWidth(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        float result;
        if (text.length() > 1) {
            Rect targetRect = new Rect();
            Paint mPaint = new Paint();
            mPaint.setTextSize(mTextSize);
            mPaint.getTextBounds(text, 0, text.length(), targetRect);
            // 文字左右两侧留白
            float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mPadding, mContext.getResources().
                    getDisplayMetrics());
            result = targetRect.width() + padding * 2;
        } else {
            result = mBgHeight;
        }
        return result;
    }

    /**
     * 设置左侧间隙
     * @param value dp值
     */
    public void setLeftMarginDpValue(int value) {
        // Converted to pixels. It adds to getSize and shifts both the background and the text
        // right by the same amount.
        mLeftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    /**
     * fm is left unchanged, so the span does not alter line metrics. The int cast truncates, so
     * 46.7 becomes 46.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // 宽度等于背景宽度与左侧间隔之和
        return (int) (mBgWidth+mLeftMargin);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {

        // Draws nothing for empty text, though getSize still reserves the left margin.
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        // 画笔为空时重新初始化
        if (mTextPaint == null || mBgPaint == null) {
            initPaint();
        }
        // 计算背景块上下边距需要的实际高度
        Paint.FontMetrics paintFM = paint.getFontMetrics();
        // 文字原始高度
        float textRawHeight = paintFM.descent - paintFM.ascent;
        // 圆角矩形真正的上边坐标，默认在文字居中
        float startY = y + (textRawHeight - mBgHeight) / 2 + paintFM.ascent;
        // 绘制背景块
        if (mBgStartColor != 0 && mBgEndColor != 0){
            LinearGradient backGradient = new LinearGradient(x + mLeftMargin, startY,
                    x + mLeftMargin + mBgWidth, startY, mBgStartColor, mBgEndColor,
                    Shader.TileMode.CLAMP);
            mBgPaint.setShader(backGradient);
        }
        drawRect(canvas, x+mLeftMargin, startY);
        // 文字画笔绘制高度误差修正，需要考虑FontMetrics本身的top及bottom，计算公式：
        // drawY = (bgHeight-textRectHeight)/2 + startY - fmTop
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textRectHeight = fm.bottom - fm.top;
        // Example: bgHeight 34, fm.top -12 and fm.bottom 4 give textRectHeight 16, so the baseline
        // is startY + 9 + 12 = startY + 21.
        canvas.drawText(mText, x + mLeftMargin + mBgWidth / 2, (mBgHeight - textRectHeight) / 2 + startY - fm.top, mTextPaint);
    }

    /**
     * 绘制圆角矩形
     */
    protected void drawRect(Canvas canvas, float x, float startY){
        // x already includes the left margin, and the rectangle spans exactly mBgWidth by
        // mBgHeight.
        RectF backRectF = new RectF(x,
                startY,
                mBgWidth + x,
                startY + mBgHeight);

        canvas.drawRoundRect(backRectF, mRadius, mRadius, mBgPaint);
    }

    /**
     * @param bgStartColor 背景块渐变起始颜色
     */
    public void setBgStartColor(int bgStartColor) {
        // Takes a colour value, not a resource id, and is read at the next draw.
        this.mBgStartColor = bgStartColor;
    }

    /**
     * @param bgEndColor 背景块渐变结束颜色
     */
    public void setBgEndColor(int bgEndColor) {
        this.mBgEndColor = bgEndColor;
    }
}
